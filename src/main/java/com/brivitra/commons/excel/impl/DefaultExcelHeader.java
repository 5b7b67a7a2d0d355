/*
 * Keeps a fixed list of column headers given as varargs.
 */
package com.brivitra.commons.excel.impl;

import com.brivitra.commons.excel.ExcelHeader;
import com.brivitra.commons.excel.Header;

import java.util.Arrays;
import java.util.List;

@Deprecated
public class DefaultExcelHeader implements ExcelHeader {

    private List<Header> headers;

    public DefaultExcelHeader(final Header... headers) {
        // Arrays.asList gives a fixed-size view of the varargs array, so add or remove on the
        // returned list throws.
        this.headers = Arrays.asList(headers);
    }

    @Override
    public List<Header> getHeaders() {
        return headers;
    }
}
