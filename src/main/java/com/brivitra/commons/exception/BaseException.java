/*
 * Unchecked exception carrying a string error code beside its message; both are fixed at
 * construction.
 */
package com.brivitra.commons.exception;

/**
 * 业务异常，带错误码
 */
@Deprecated
public class BaseException extends RuntimeException {

    private final String code;

    public BaseException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
