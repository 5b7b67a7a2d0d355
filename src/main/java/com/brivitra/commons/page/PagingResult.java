/*
 * Holds one page of a query result: page number, page size, overall record count and the records
 * on that page, filled through a constructor or the setters. Nothing is computed or checked, so
 * each field keeps whatever it was given, and fields left unset stay 0 or null.
 */
package com.brivitra.commons.page;

import java.util.List;

/**
 * 分页返回结果
 *
 */
@Deprecated
public class PagingResult<T> {

    /**
     * 每页记录数
     */
    private int itemsPerPage;

    /**
     * 当前页码
     */
    private int pageNumber;

    /**
     * 总记录数
     */
    private long total;

    /**
     * 返回结果
     */
    private List<T> items;

    public PagingResult() {
    }

    public PagingResult(int pageNumber, int itemsPerPage) {
        this.pageNumber = pageNumber;
        this.itemsPerPage = itemsPerPage;
    }

    public PagingResult(long total, List<T> items) {
        this.total = total;
        this.items = items;
    }

    /**
     * Argument order is page size first, then page number, the reverse of the two-int constructor
     * above.
     */
    public PagingResult(int itemsPerPage, int pageNumber, long total, List<T> items) {
        this.itemsPerPage = itemsPerPage;
        this.pageNumber = pageNumber;
        this.total = total;
        this.items = items;
    }

    public void setItemsPerPage(int itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public int getItemsPerPage() {
        return itemsPerPage;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public long getTotal() {
        return total;
    }

    public List<T> getItems() {
        return items;
    }
}
