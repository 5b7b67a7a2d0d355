/*
 * Exports objects to an XLSX workbook through ExcelUtils and reads the sheet back. A
 * DefaultExcelHeader pairs each column title with the Item field it takes, by field name. Export
 * writes the titles in a header row and one row per item below it, honours merge addresses on
 * multi-row entries, and lets a callback write leading rows first. Each check goes through
 * firstSheet, so it sees what a saved file contains.
 */
package com.brivitra.commons.excel;

import com.brivitra.commons.excel.impl.DefaultExcelData;
import com.brivitra.commons.excel.impl.DefaultExcelHeader;
import com.brivitra.commons.excel.impl.DefaultExcelRow;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ExcelTest {

    /**
     * Row source whose field names match the header's field names; count and date may be null.
     */
    static class Item {
        String name;
        Integer count;
        Date date;

        Item(String name, Integer count, Date date) {
            this.name = name;
            this.count = count;
            this.date = date;
        }
    }

    private static final ExcelHeader HEADER = new DefaultExcelHeader(
            new Header("名称", "name"), new Header("数量", "count"), new Header("日期", "date"));

    /**
     * Writes the workbook to bytes and parses them as a new XSSFWorkbook, so assertions read the
     * serialized file rather than the in-memory objects.
     */
    private static Sheet firstSheet(Workbook workbook) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        workbook.write(out);
        return new XSSFWorkbook(new ByteArrayInputStream(out.toByteArray())).getSheetAt(0);
    }

    @Test
    void exportWritesTheHeaderAndTheFieldsOfEachRow() throws Exception {
        Date date = new Date(1700000000000L);
        // The second item has a null count and date; only its name is checked, and the last row
        // index of 2 shows both items got a row after the header.
        Sheet sheet = firstSheet(ExcelUtils.export(HEADER, List.of(new Item("tea", 3, date), new Item("cake", null, null))));
        Row header = sheet.getRow(0);
        assertEquals("名称", header.getCell(0).getStringCellValue());
        assertEquals("日期", header.getCell(2).getStringCellValue());
        Row first = sheet.getRow(1);
        assertEquals("tea", first.getCell(0).getStringCellValue());
        assertEquals(3.0, first.getCell(1).getNumericCellValue());
        // A Date field is written as a date cell and reads back equal to the original.
        assertEquals(date, first.getCell(2).getDateCellValue());
        assertEquals("cake", sheet.getRow(2).getCell(0).getStringCellValue());
        assertEquals(2, sheet.getLastRowNum());
    }

    @Test
    void aTwoRowEntryIsMergedWhereAsked() throws Exception {
        // One entry spanning two sheet rows, one for each item.
        ExcelRow row = new DefaultExcelRow(2, List.of(new Item("tea", 1, null), new Item("tea", 2, null)), new ArrayList<>());
        // A merge on column 0 only: with the header on row 0, the region becomes rows 1 to 2 of
        // that column.
        row.addMergeAddress(new MergeAddress(0, 0));
        Sheet sheet = firstSheet(ExcelUtils.export(new HeaderDataPair(HEADER, new DefaultExcelData(List.of(row)))));
        assertEquals(1, sheet.getNumMergedRegions());
        CellRangeAddress region = sheet.getMergedRegion(0);
        assertEquals(1, region.getFirstRow());
        assertEquals(2, region.getLastRow());
        assertEquals(0, region.getLastColumn());
        // Columns that are not merged keep each item's own value, so the second item's count of 2
        // is on row 2.
        assertEquals(2.0, sheet.getRow(2).getCell(1).getNumericCellValue());
    }

    @Test
    void aRowThatCannotBeWrittenFailsTheExport() {
        // A null element cannot be written, and the whole export fails with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> ExcelUtils.export(HEADER, Arrays.asList(new Item("tea", 1, null), null)));
    }

    @Test
    void emptyDataGivesAHeaderOnlySheet() throws Exception {
        // The callback writes a title on row 0 and returns 1, the row where the header goes; with
        // no items, the header is the last row.
        Sheet sheet = firstSheet(ExcelUtils.export(sheetBefore -> {
            sheetBefore.createRow(0).createCell(0).setCellValue("title");
            return 1;
        }, HEADER, List.of()));
        assertEquals("title", sheet.getRow(0).getCell(0).getStringCellValue());
        assertEquals("数量", sheet.getRow(1).getCell(1).getStringCellValue());
        assertEquals(1, sheet.getLastRowNum());
    }
}
