/*
 * Lombok bean of four strings: both app ids, the component access token and the refresh token.
 */
package com.brivitra.commons.wx.auth.model;

import lombok.Data;

/**
 * 第三方刷新网页授权access_token的参数
 */
@Deprecated
@Data
public class ComponentRefreshTokenReq {
    private String appid;
    private String component_appid;
    private String component_access_token;
    private String refresh_token;
}
