/*
 * Stand-in for the MyBatis generator plugin's paging bean (com.triman.mybatis.generator.plugin.Page),
 * which no registry serves: the limit and offset that the generated mappers read.
 */
package com.triman.mybatis.generator.plugin;

public class Page {

    private int limit;

    private int offset;

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
