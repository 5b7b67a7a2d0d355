/*
 * Marks a response that also carries paging data; it adds no methods.
 */
package com.brivitra.commons.response;

@Deprecated
public interface PageResponse<T> extends Response<T> {


}
