/*
 * Lombok @Data holder pairing a header with its data. ExcelExport also builds one per sheet from a
 * data slice.
 */
package com.brivitra.commons.excel;

import lombok.Data;

/**
 * 表头和数据组成的二元组
 */
@Deprecated
@Data
public class HeaderDataPair {
	
	private ExcelHeader excelHeader;
	
	private ExcelData excelData;

    public HeaderDataPair(ExcelHeader excelHeader, ExcelData excelData) {
        this.excelHeader = excelHeader;
        this.excelData = excelData;
    }
}
