/*
 * Lists two login methods, each keyed by a string code.
 */
package com.brivitra.commons.config;

/**
 * 登录类型
 */
@Deprecated
public enum LoginType {

    /**
     * 商户账号（用户名，密码）
     */
    USERNAME_PASSWORD("1"),

    /**
     * 手机账号（手机号，验证码）
     */
    PHONE_VERIFY_CODE("2");

    public final String value;

    LoginType(String type) {
        this.value = type;
    }

    /**
     * Scans the constants in order. An unknown or null code, such as "3", returns
     * USERNAME_PASSWORD instead of throwing.
     */
    public final static LoginType getByValue(String value) {
        for (LoginType l : values()) {
            if (l.value.equals(value)) {
                return l;
            }
        }
        return USERNAME_PASSWORD;
    }
}
