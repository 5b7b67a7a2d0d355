/*
 * Takes code, message and success, but hands them to the parent in the order success, code,
 * message.
 */
package com.brivitra.commons.response;

/**
 * 验签失败时写回的响应
 */
@Deprecated
public class SignSdkResponse extends UnderlineResponse<Object> {

    public SignSdkResponse(String errCode, String errMsg, Boolean success) {
        super(success, errCode, errMsg);
    }
}
