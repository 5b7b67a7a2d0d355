/*
 * One record that ExcelExport writes as rowLength() sheet rows, merging the listed column ranges
 * across those rows.
 */
package com.brivitra.commons.excel;

import java.util.List;

/**
 * Excel的单元行
 */
@Deprecated
public interface ExcelRow {

	public int rowLength();
	
    public List<Object> getRowData();

    public List<MergeAddress> getMergeAddress();

    public void addMergeAddress(MergeAddress mergeAddress);

}
