/*
 * Static factories for the unified responses: UnderlineResponse objects for success, error and
 * paged results, and parallel CamelResponse variants. Named variants store the payload under a key
 * in a map held as the data, so several values can go into one response by passing it back into
 * success with another name.
 */
package com.brivitra.commons.response;

import com.brivitra.commons.page.PagingResult;
import com.brivitra.commons.request.Page;

import java.util.List;
import java.util.Objects;

@Deprecated
public class ResponseUtils {

    public static Response success() {
		return ResponseUtils.<Object>success(null);
	}

    public static <T> Response<T> success(T data) {
        UnderlineResponse<T> response = new UnderlineResponse<T>();
        response.setSuccess(true);
        response.setData(data);
        return response;
    }

    /**
     * Reuses the given response so more named values can be added, or starts a new one when it is
     * null; putting the same name twice replaces the earlier value.
     */
    public static <T> Response<T> success(UnderlineResponse<T> response, String name, T data) {
        if (response == null) {
            response = new UnderlineResponse<T>();
        }
        response.setSuccess(true);
        response.putData(name, data);
        return response;
    }

    public static <T> Response<T> success(String name, T data) {
        return success(new UnderlineResponse(), name, data);
    }

    /**
     * Writes the total from pagingResult into page before storing it under "page", so the caller's
     * Page object is changed; page must not be null, and the list goes under name in the same map.
     */
    public static <T> PageResponse<T> successPage(Page page, PagingResult pagingResult, String name, List<T> data) {
        UnderlinePageResponse<T> pageResponse = new UnderlinePageResponse<T>();
        Objects.requireNonNull(page).setTotalCount(pagingResult.getTotal());
        pageResponse.setPage(page);
        pageResponse.putData(name, data);
        return pageResponse;
    }

    public static <T> PageResponse<T> successEmptyPage() {
        return new UnderlinePageResponse<T>();
    }

    public static Response error(String err_code, String err_msg) {
        UnderlineResponse response = new UnderlineResponse();
        response.setSuccess(false);
        response.setErrCode(err_code);
        response.setErrMsg(err_msg);
        return response;
    }

    /**
     * Builds the underscore page response first, then copies its flag, error fields and data map
     * into a CamelResponse, so the result holds the same "page" entry and named list.
     */
    public static <T> Response<T> successCamelPage(Page page, PagingResult pagingResult, String name, List<T> data) {
        PageResponse<T> pageResponse =  successPage(page, pagingResult, name, data);
        CamelResponse camelResponse = new CamelResponse<T>();
        camelResponse.setSuccess(pageResponse.isSuccess());
        camelResponse.setErrCode(pageResponse.getErrCode());
        camelResponse.setErrMsg(pageResponse.getErrMsg());
        camelResponse.setData(pageResponse.getData());
        return camelResponse;
    }


	public static Response successCamel() {
		return ResponseUtils.<Object>successCamel(null);
	}

	public static <T> Response<T> successCamel(T data) {
		CamelResponse<T> camelResponse = new CamelResponse<T>();
		camelResponse.setSuccess(true);
		camelResponse.setData(data);
		return camelResponse;
	}

	public static <T> Response<T> successCamel(String name, T data) {
		CamelResponse<T> camelResponse = new CamelResponse<T>();
		camelResponse.setSuccess(true);
		camelResponse.putData(name, data);
		return camelResponse;
	}

	public static Response errorCamel(String err_code, String err_msg) {
		CamelResponse<?> camelResponse = new CamelResponse<Object>();
		camelResponse.setSuccess(false);
		camelResponse.setErrCode(err_code);
		camelResponse.setErrMsg(err_msg);
		return camelResponse;
	}
}
