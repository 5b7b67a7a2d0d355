/*
 * Copies page number and page size from a Page onto a non-null QueryCondition; a null page
 * contributes whatever a new Page returns.
 */
package com.brivitra.commons;

import com.brivitra.commons.request.Page;

@Deprecated
public class PageUtils {

    public static void copyPage(QueryCondition queryCondition, Page page) {
        if (page == null) {
            page = new Page();
        }
        queryCondition.setPageNumber(page.getPageNO());
        queryCondition.setPageSize(page.getEveryPageCount());
    }

}
