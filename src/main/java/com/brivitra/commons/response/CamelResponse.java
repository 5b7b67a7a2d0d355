/*
 * Overrides the inherited error getters and setters only to attach Jackson names, so both writing
 * and reading use errCode and errMsg. The class-level ignore list leaves out err_code and err_msg
 * in both directions.
 */
package com.brivitra.commons.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Same as UnderlineResponse, but the error fields serialize as errCode and errMsg.
 */
@JsonIgnoreProperties({"err_code", "err_msg"})
@Deprecated
public class CamelResponse<T> extends UnderlineResponse<T> {

    @JsonProperty("errCode")
    @Override
    public String getErrCode() {
        return super.getErrCode();
    }

    @JsonProperty("errMsg")
    @Override
    public String getErrMsg() {
        return super.getErrMsg();
    }

    @JsonProperty("errCode")
    @Override
    public void setErrCode(String errCode) {
        super.setErrCode(errCode);
    }

    @JsonProperty("errMsg")
    @Override
    public void setErrMsg(String errMsg) {
        super.setErrMsg(errMsg);
    }
}
