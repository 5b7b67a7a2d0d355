/*
 * Collection of ExcelRow records that ExcelExport slices per sheet with subData and iterates with
 * getData.
 */
package com.brivitra.commons.excel;

import java.util.List;

/**
 * Excel Row的集合
 */
@Deprecated
public interface ExcelData {

    public int getRowLength();
	
    public int size();
    
    public ExcelData subData(int fromIndex, int toIndex);

    public List<ExcelRow> getData();
    
}
