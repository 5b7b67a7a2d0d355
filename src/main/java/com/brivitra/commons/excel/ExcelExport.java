/*
 * Writes a HeaderDataPair into a workbook with one sheet per 50,000 data items, filling the sheets
 * in parallel on a static 100-thread pool. buildExcel creates and slices each sheet on the
 * caller's thread, submits buildSheet jobs, waits on a latch and rethrows the first failure.
 * buildSheet writes the header, then reads each cell from the row object's field named by the
 * matching Header, and merges columns per ExcelRow.
 */
package com.brivitra.commons.excel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.Function;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.springframework.util.ReflectionUtils;

/**
 * 导出Excel类
 */
@Deprecated
public class ExcelExport {

	/**
	 * 每页数据条数
	 */
	public static final int SHEET_DEFAULT_DATA_SIZE = 50000;
	
	public static final int ROW_DEFAULT_HEIGHT = 20;
	
	public static final int CELL_DEFAULT_WIDTH = 12;
	
	/**
	 * Shared by all instances, so at most 100 sheet jobs from all exports run at once and the rest
	 * wait in the queue.
	 */
	private static final ExecutorService EXPORT_EXCEL_THREAD_POOL = Executors.newFixedThreadPool(100);
	
	private Workbook workbook;
	
	private HeaderDataPair headerDataPair;
	
	 /**
     * 日期单元格样式
     */
    private CellStyle dateCellStyle;

    private CellStyle centerStyle;
	
	/**
	 * @param workbook 
	 * @param headerDataPair excel的表头数据
	 */
	public ExcelExport(Workbook workbook, HeaderDataPair headerDataPair) {
		this.workbook = workbook;
		this.headerDataPair = headerDataPair;
		// Built once here and shared by every cell, rather than adding a new style per cell to the
		// workbook's style table.
		this.dateCellStyle = workbook.createCellStyle();
		CreationHelper creationHelper = workbook.getCreationHelper();
    	dateCellStyle.setDataFormat(creationHelper.createDataFormat().getFormat("yyyy-MM-dd  hh:mm:ss"));

    	centerStyle = workbook.createCellStyle();
        centerStyle.setAlignment(HorizontalAlignment.CENTER);
        centerStyle.setVerticalAlignment(VerticalAlignment.CENTER);
	}
	
	public ExcelExport(HeaderDataPair headerDataPair) {
		// Streaming workbook that keeps 100 rows per sheet in memory and flushes older rows to
		// temporary storage.
		this(new SXSSFWorkbook(100), headerDataPair);
	}
	
	/**
	 * 导出excel
	 * @return
	 */
	public Workbook buildExcel() throws InterruptedException {
	    return buildExcel(null);
    }
	
	/**
     * 导出excel
     * @param beforeRow
     * @return
     */
    public Workbook buildExcel(Function<Sheet, Integer> beforeRow) throws InterruptedException {
        // Ceiling division: 120,000 items give 2 full sheets plus one for the remaining 20,000, so
        // 3 sheets. Zero items give no sheets.
        int size = headerDataPair.getExcelData().size();
        //计算需要导出多少页
        int sheetNum = size / SHEET_DEFAULT_DATA_SIZE;
        sheetNum += size % SHEET_DEFAULT_DATA_SIZE > 0 ? 1 : 0;
        // buildSheet counts down in a finally block, so the wait below ends even when a job
        // throws.
        CountDownLatch latch = new CountDownLatch(sheetNum);
        List<Future<?>> futures = new ArrayList<>();
        for (int i = 0; i < sheetNum; i++) {
            //创建当前页
            final Sheet sheet = workbook.createSheet(String.format("第%d页", i + 1));
            sheet.setDefaultColumnWidth(CELL_DEFAULT_WIDTH);
            sheet.setDefaultRowHeightInPoints(ROW_DEFAULT_HEIGHT);
            ExcelData excelData = headerDataPair.getExcelData();
            // With a row length of 1, sheet i takes items i*50000 up to (i+1)*50000; for example,
            // sheet 1 takes items 50000 to 100000.
            ExcelData subData = excelData.subData((i * SHEET_DEFAULT_DATA_SIZE / excelData.getRowLength()),((i + 1) * SHEET_DEFAULT_DATA_SIZE / excelData.getRowLength()));
            HeaderDataPair pair = new HeaderDataPair(headerDataPair.getExcelHeader(), subData);
            //表头前面操作，只在第一页开起之前操作
            Integer rowIndex = ((beforeRow != null) && (i == 0)) ? beforeRow.apply(sheet) : 0;
            futures.add(EXPORT_EXCEL_THREAD_POOL.submit(() -> {
                this.buildSheet(sheet, pair, rowIndex, latch);
            }));
        }
        // Waits for every sheet. An exception inside buildSheet fails the export.
        latch.await();
        // The latch does not report failures, so each future is checked. The cause of the first
        // failure is rethrown inside an IllegalStateException.
        for (Future<?> future : futures) {
            try {
                future.get();
            } catch (ExecutionException e) {
                throw new IllegalStateException(e.getCause());
            }
        }
        return workbook;
    }

	/**
	 * Writes the header at rowIndex, then one sheet row per element of each record's row data,
	 * with column j read from the field named by header j.
	 */
	public void buildSheet(Sheet sheet, HeaderDataPair dataPair, int rowIndex, CountDownLatch latch) {
	    try {
            ExcelHeader excelHeader = dataPair.getExcelHeader();
            //创建excel的表头
            int rowNum = buildHeader(sheet, dataPair.getExcelHeader(), rowIndex);
            ExcelData excelData = dataPair.getExcelData();
            List<ExcelRow> excelRows = excelData.getData();
            for (ExcelRow excelRow : excelRows) {
                Row[] rows = new Row[excelRow.rowLength()];
                List<Object> rowDatas = excelRow.getRowData();
                // getRowData must hold at least rowLength() elements.
                for (int i = 0; i < excelRow.rowLength(); i++) {
                    Row row = sheet.createRow(rowNum++);
                    rows[i] = row;
                    Object rowData = rowDatas.get(i);
                    List<Header> headers = excelHeader.getHeaders();
                    for (int j = 0; j < headers.size(); j++) {
                        Header header = headers.get(j);
                        String fieldName = header.getFieldName();
                        // Searches superclasses too. A missing field leaves that cell uncreated.
                        Field field = ReflectionUtils.findField(rowData.getClass(), fieldName);
                        if (field != null) {
                            field.setAccessible(true);
                            Object value = ReflectionUtils.getField(field, rowData);
                            Cell cell = row.createCell(j);
                            setCellValue(cell, value);
                        }
                    }
                }           
                List<MergeAddress> mergeAddresses = excelRow.getMergeAddress();
                if (mergeAddresses != null && mergeAddresses.size() > 0) {
                    //开始合并列
                    int startRow = rows[0].getRowNum();
                    int endRow = rows[rows.length - 1].getRowNum();
                    for (MergeAddress mergeAddress : mergeAddresses) {
                        int firstColumn = mergeAddress.getStartColumn();
                        int lastColumn = mergeAddress.getEndColumn();
                        // POI rejects a merged region of a single cell, so this case is skipped.
                        if ((startRow == endRow) && (firstColumn == lastColumn)) {
                            continue;
                        }
                        sheet.addMergedRegion(new CellRangeAddress(startRow, endRow, firstColumn, lastColumn));
                        sheet.getRow(startRow).getCell(firstColumn).setCellStyle(centerStyle);
                    }
                }           
            }
        } finally {
            //完成, 主线程的await减1
	        latch.countDown();
        }
	}

	/**
	 * 构建表头
	 * @param sheet
	 * @return 表头之后下一行的行号
	 */
	public int buildHeader(Sheet sheet, ExcelHeader excelHeader, int rowIndex) {
		// With rowIndex 2, the header goes in row 2 and the method returns 3, where the data rows
		// begin.
		List<Header> headers = excelHeader.getHeaders();
		//附上表头数据
		Row row = sheet.createRow(rowIndex++);
		buildHeader(row, headers);
		return rowIndex;
	}
	
	/**
	 * 创建表头的每个单元格
	 * @param row
	 * @param headers
	 */
	private void buildHeader(Row row, List<Header> headers) {
		int columnNum = 0;
		for (Header header : headers) {
			Cell cell = row.createCell(columnNum++);
			setCellValue(cell, header.getName());
		}
	}
	
	/**
	 * 设置值
	 * @param cell
	 * @param value
	 */
	private void setCellValue(Cell cell, Object value) {
		if (value == null) {
			return;
		}
		if (value instanceof String) {
			cell.setCellType(CellType.STRING);
			cell.setCellValue((String)value);
		} else if (value instanceof Date) {
			// Widens the column to 20 characters (widths are in 1/256 of a character) and applies
			// the date style, so the value shows formatted rather than as a serial number.
			cell.getSheet().setColumnWidth(cell.getColumnIndex(), 20 * 256);
			cell.setCellStyle(dateCellStyle);
            cell.setCellValue((Date)value);
		} else if (value instanceof Number) {
			cell.setCellType(CellType.NUMERIC);
			// Every Number becomes a double, so a Long beyond 2^53 loses precision.
			cell.setCellValue(((Number)value).doubleValue());
		} else {
			// Booleans and enums are written as their toString text.
			cell.setCellType(CellType.STRING);
			cell.setCellValue(value.toString());
		}
	}
	
	public Workbook getWorkbook() {
		return workbook;
	}
	
}
