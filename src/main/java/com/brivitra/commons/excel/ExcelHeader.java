/*
 * Ordered headers: each header's position in the list is its column index in ExcelExport.
 */
package com.brivitra.commons.excel;

import java.util.List;

/**
 * Excel表头
 */
@Deprecated
public interface ExcelHeader {
	
	public List<Header> getHeaders();
	
}
