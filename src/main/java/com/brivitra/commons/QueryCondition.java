/*
 * Query parameters: inherits paging state from the page package's Page and adds an Integer query
 * scope, null until set.
 */
package com.brivitra.commons;

import com.brivitra.commons.page.Page;

/**
 * 查询条件
 *
 */
@Deprecated
public class QueryCondition extends Page{

    /**
     * 查询范围
     */
    private Integer queryScope;

    public Integer getQueryScope() {
        return queryScope;
    }

    public void setQueryScope(Integer queryScope) {
        this.queryScope = queryScope;
    }
}
