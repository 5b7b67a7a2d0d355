/*
 * Response whose error fields serialize as err_code and err_msg and whose null fields are left out
 * of JSON. The data is either a single value set directly or a map built up with putData and read
 * back with getData(name).
 */
package com.brivitra.commons.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
@JsonInclude(JsonInclude.Include.NON_NULL)
@Deprecated
public class UnderlineResponse<T> implements Response<T> {



    private boolean success;
    @JsonProperty("err_code")
    private String errCode;
    @JsonProperty("err_msg")
    private String errMsg;
    private T data;

    /**
     * Starts as a failure, so callers must set success explicitly.
     */
    UnderlineResponse() {
        this.success = false;
    }

    UnderlineResponse(boolean success) {
        this.success = success;
    }

    public UnderlineResponse(boolean success, String err_code, String err_msg) {
	this.success = success;
	this.errCode = err_code;
	this.errMsg = err_msg;
    }

    /**
     * Replaces any non-map data with a new HashMap before adding, so calling putData after setData
     * discards the earlier value.
     */
    public void putData(String name, Object data) {
        if (this.data == null || !(this.data instanceof Map)) {
            this.data = (T) new HashMap<>();
        }
        ((Map) this.data).put(name, data);
    }

    /**
     * Returns null when data is unset or not a map, so a plain payload set with setData is never
     * reachable by name.
     */
    public Object getData(String name) {
        if (this.data == null || !(this.data instanceof Map)) {
            return null;
        }
        return ((Map) this.data).get(name);
    }

    @Override
    public boolean isSuccess() {
        return success;
    }

    @Override
    public String getErrCode() {
        return errCode;
    }

    @Override
    public String getErrMsg() {
        return errMsg;
    }

    @Override
    public T getData() {
        return data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setData(T data) {
        this.data = data;
    }
}
