/*
 * Holds spreadsheet rows together with one cell count per row. It can slice the rows into a
 * smaller table or build a one-column table from plain values. Constructors copy the given rows
 * into their own list, so a slice holds the same row objects in a separate list.
 */
package com.brivitra.commons.excel.impl;

import com.brivitra.commons.excel.ExcelData;
import com.brivitra.commons.excel.ExcelRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Deprecated
public class DefaultExcelData implements ExcelData {

    private int rowLength;
    private List<ExcelRow> excelRows = new ArrayList<>();

    public DefaultExcelData(int rowLength, List<ExcelRow> excelRows) {
        this.rowLength = rowLength;
        this.excelRows.addAll(excelRows);
    }

    public DefaultExcelData(List<ExcelRow> excelRows) {
        // Takes the cell count from the first row, so an empty list throws here.
        this(excelRows.get(0).rowLength(), excelRows);
    }

    @Override
    public int getRowLength() {
        return rowLength;
    }

    @Override
    public int size() {
        // Counts cells, not rows: 4 rows of length 3 give 12.
        return excelRows.size() * rowLength;
    }

    @Override
    public ExcelData subData(int start, int end) {
        // Only the upper bound is clamped: with 5 rows, subData(2, 10) becomes subList(2, 5),
        // while a bad start still throws.
        end = end > excelRows.size() ? excelRows.size() : end;
        return new DefaultExcelData(rowLength, excelRows.subList(start, end));
    }

    @Override
    public List<ExcelRow> getData() {
        // Returns the internal list itself, so callers can change the rows directly.
        return excelRows;
    }

    public static <T> ExcelData singleRowExcelData(List<T> objects) {
        List<ExcelRow> excelRows = new ArrayList<>();
        objects.forEach(data -> {
            ExcelRow excelRow = new DefaultExcelRow(1, Collections.singletonList(data));
            excelRows.add(excelRow);
        });
        return new DefaultExcelData(1, excelRows);
    }
}
