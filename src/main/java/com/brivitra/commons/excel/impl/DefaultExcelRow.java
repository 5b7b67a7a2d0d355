/*
 * Holds one spreadsheet row: its cell values, a declared width and a growable list of merge
 * regions that callers can add to after construction.
 */
package com.brivitra.commons.excel.impl;

import com.brivitra.commons.excel.ExcelRow;
import com.brivitra.commons.excel.MergeAddress;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Deprecated
public class DefaultExcelRow implements ExcelRow {

    private int rowLength;
    private List<Object> rowData;
    private List<MergeAddress> mergeAddresses;

    public DefaultExcelRow(int rowLength, List<Object> rowData, List<MergeAddress> mergeAddresses) {
        // Only the merge list is null-checked because addMergeAddress writes to it; rowData is
        // stored even when null.
        Objects.requireNonNull(mergeAddresses);
        this.rowLength = rowLength;
        // The caller's list is kept, not copied, so later changes to it show in this row.
        this.rowData = rowData;
        this.mergeAddresses = mergeAddresses;
    }

    public DefaultExcelRow(int rowLength, List<Object> rowData) {
        this(rowLength, rowData, new ArrayList<>());
    }

    public DefaultExcelRow(List<Object> rowData) {
        // Width is 1 whatever the size of rowData.
        this(1, rowData, new ArrayList<>());
    }

    @Override
    public int rowLength() {
        return rowLength;
    }

    @Override
    public List<Object> getRowData() {
        return rowData;
    }

    @Override
    public List<MergeAddress> getMergeAddress() {
        return mergeAddresses;
    }

    @Override
    public void addMergeAddress(MergeAddress mergeAddress) {
        mergeAddresses.add(mergeAddress);
    }

}
