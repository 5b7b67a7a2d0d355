/*
 * Two WeChat web authorization modes: silent (BASE) and pop-up (USERINFO).
 */
package com.brivitra.commons.wx.auth;

@Deprecated
public enum WXWebAuthType {
    /**
     * 静默授权
     */
    BASE,
    /**
     * 弹窗授权
     */
    USERINFO
}
