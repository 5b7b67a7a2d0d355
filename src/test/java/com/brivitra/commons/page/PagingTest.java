/*
 * Checks how a page number and size become a MySQL limit clause and a plugin offset: page 3 of
 * size 10 skips (3-1)*10 = 20 rows.
 */
package com.brivitra.commons.page;

import com.brivitra.commons.PageUtils;
import com.brivitra.commons.QueryCondition;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class PagingTest {

    @Test
    void pageThreeOfTenGivesTheMysqlLimitAndThePluginOffset() {
        Page page = new Page();
        page.setPageNumber(3);
        page.setPageSize(10);
        assertEquals(" limit 20,10", page.getMysqlQueryCondition());
        com.triman.mybatis.generator.plugin.Page pluginPage = page.page();
        assertEquals(20, pluginPage.getOffset());
        assertEquals(10, pluginPage.getLimit());

        // Invalid values are ignored: after setting page 0 and size -1, the limit is still 20,10.
        page.setPageNumber(0);
        page.setPageSize(-1);
        assertEquals(" limit 20,10", page.getLimit());
    }

    @Test
    void pageUtilsCopiesARequestPageAndDefaultsANullOne() {
        com.brivitra.commons.request.Page requestPage = new com.brivitra.commons.request.Page();
        requestPage.setPageNO(4);
        requestPage.setEveryPageCount(5);
        QueryCondition condition = new QueryCondition();
        // copyPage takes the page number and count from the request page, so page 4 of 5 gives an
        // offset of (4-1)*5 = 15.
        PageUtils.copyPage(condition, requestPage);
        assertEquals(" limit 15,5", condition.getMysqlQueryCondition());

        QueryCondition defaults = new QueryCondition();
        // A null request page gives the first page with 20 rows.
        PageUtils.copyPage(defaults, null);
        assertEquals(" limit 0,20", defaults.getMysqlQueryCondition());
    }
}
