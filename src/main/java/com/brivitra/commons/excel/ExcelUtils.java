/*
 * Static entry points for Excel export. The list overloads wrap the list with
 * DefaultExcelData.singleRowExcelData into a HeaderDataPair, and every overload ends in
 * export(beforeRow, pair).
 */
package com.brivitra.commons.excel;

import com.brivitra.commons.excel.impl.DefaultExcelData;

import java.util.List;
import java.util.function.Function;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Excel 相关工具类
 */
@Deprecated
public class ExcelUtils {

	/**
	 * @param excelHeader Excel表头
	 * @param excelData 数据, 每个元素对应一行, 按照excelHeader中Header的fieldName取值填充每一列
	 * @return Excel
	 */
    public static <T> Workbook export(ExcelHeader excelHeader, List<T> excelData) throws InterruptedException {
    	return export(null, excelHeader, excelData);
    }	
    
    public static <T> Workbook export(Function<Sheet, Integer> beforeRow, ExcelHeader excelHeader, List<T> excelData) throws InterruptedException {
		ExcelData wrappedData = DefaultExcelData.singleRowExcelData(excelData);
        HeaderDataPair headerDataPair = new HeaderDataPair(excelHeader, wrappedData);
        return export(beforeRow, headerDataPair);
    }
    
    public static Workbook export(HeaderDataPair pair) throws InterruptedException {
		return export(null, pair);
	}
    
    public static Workbook export(Function<Sheet, Integer> beforeRow, HeaderDataPair pair) throws InterruptedException {
    	// The pair constructor creates a streaming workbook with a 100-row window per sheet.
    	ExcelExport excelExport = new ExcelExport(pair);
    	Workbook workbook;
    	// buildExcel would create no sheet for zero items, so this path makes one sheet holding
    	// only the header. The header goes at the row beforeRow returns, or at row 0.
    	if (pair.getExcelData().size() == 0) {
    		workbook = excelExport.getWorkbook();
    		Sheet sheet = workbook.createSheet();
    		Integer rowIndex = (beforeRow != null) ? beforeRow.apply(sheet) : 0;
    		excelExport.buildHeader(sheet, pair.getExcelHeader(), rowIndex);
    		return workbook;
    	}
    	return excelExport.buildExcel(beforeRow);
	}
    
}
