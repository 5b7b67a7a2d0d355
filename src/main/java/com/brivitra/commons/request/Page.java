/*
 * Holds paging input (page number from 1, page size defaulting to 20) and the total row count, and
 * turns them into a zero-based row offset and a row limit for a query.
 */
package com.brivitra.commons.request;

/**
 * 分页
 */
@Deprecated
public class Page {
    /**
     * 记录开始位置
     */
    private int firstResult;
    /**
     * 页号
     */
    private int pageNO = 1;
    /**
     * 每页记录数
     */
    private int everyPageCount = 20;
    /**
     * 总记录数
     */
    private long totalCount;

    /**
     * Recomputes and caches firstResult whenever page number and page size are both non-zero, so a
     * value given to setFirstResult is overwritten; with pageNO 3 and 20 per page it returns 40.
     */
    public int getFirstResult() {
        if (this.everyPageCount != 0 && this.pageNO != 0) {
            this.firstResult = (pageNO - 1) * everyPageCount;
        }
        return this.firstResult;
    }

    /**
     * 返回查询数量
     *
     * @return limit
     */
    public int getLimit() {
        return this.everyPageCount;
    }

    /**
     * 返回查询数量偏移量
     *
     * @return offset
     */
    public int getOffset() {
        return (pageNO - 1) * everyPageCount;
    }

    public int getPageNO() {
        return pageNO;
    }

    public int getEveryPageCount() {
        return everyPageCount;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setPageNO(int pageNO) {
        this.pageNO = pageNO;
    }

    public void setEveryPageCount(int everyPageCount) {
        this.everyPageCount = everyPageCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public void setFirstResult(int firstResult) {
        this.firstResult = firstResult;
    }

}
