/*
 * Implements the unified response contract with a success flag, an error code and message, and one
 * payload, built through the success and failure factories.
 */
package com.brivitra.commons.response;

@SuppressWarnings("unused")
@Deprecated
public class GenericResponse<T> implements Response<T> {

    private boolean success;
    private String err_code;
    private String err_msg;
    private T data;

    public GenericResponse() {
    }

    public GenericResponse(boolean success) {
        this.success = success;
    }

    /**
     * Builds a successful response holding the given object, with both error fields left null.
     */
    public static final Response success(Object data) {
        GenericResponse response = new GenericResponse(true);
        response.data = data;
        return response;
    }

    public static final Response failure(String err_code, String err_msg) {
        GenericResponse response = new GenericResponse(false);
        response.err_code = err_code;
        response.err_msg = err_msg;
        return response;
    }

    @Override
    public boolean isSuccess() {
        return success;
    }

    @Override
    public String getErrCode() {
        return err_code;
    }

    @Override
    public String getErrMsg() {
        return err_msg;
    }

    @Override
    public Object getData() {
        return data;
    }

    /**
     * Ignores the name and returns the whole payload, because this type keeps a single value
     * rather than a named map.
     */
    @Override
    public Object getData(String dataName) {
        return this.data;
    }
}
