/*
 * Holds a one-based page number and a page size, and turns them into a zero-based row offset,
 * either as a MySQL limit clause or as a mybatis generator plugin page. Setters ignore values
 * below 1, so the defaults of page 1 and size 10 stay in place.
 */
package com.brivitra.commons.page;

/**
 * 分页参数
 */
@Deprecated
public class Page {

    private int pageNumber = 1;
    private int pageSize = 10;
    private int total;
    /**
     * getLimit builds its string from page number and size rather than returning this field.
     */
    private String limit;

    public int limit() {
        return this.pageSize;
    }

    public int offset() {
        // Page 3 with size 10 gives offset 20, skipping rows 0 to 19.
        return (this.pageNumber - 1) * this.pageSize;
    }

    public int getOffset() {
        return (this.pageNumber - 1) * this.pageSize;
    }

    public String getMysqlQueryCondition() {
        // The leading space lets this be appended to a query; page 2 with size 10 yields " limit
        // 10,10".
        return " limit "+offset()+","+limit();
    }

    public String getLimit() {
        return getMysqlQueryCondition();
    }

    public int getPageNumber() {
        return this.pageNumber;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public int getTotal() {
        return this.total;
    }

    public void setPageNumber(int pageNumber) {
        // A value below 1 leaves the current page number unchanged.
        if (pageNumber < 1) {
            return;
        }
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        if (pageSize < 1) {
            return;
        }
        this.pageSize = pageSize;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    /**
     * Copies the size and the same offset into the plugin's page object.
     */
    protected com.triman.mybatis.generator.plugin.Page page() {
        com.triman.mybatis.generator.plugin.Page page = new com.triman.mybatis.generator.plugin.Page();
        page.setLimit(pageSize);
        page.setOffset((pageNumber-1)*pageSize);
        return page;
    }
}
