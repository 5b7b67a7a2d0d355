/*
 * Lombok bean of four strings: app id, code, component app id and component access token.
 */
package com.brivitra.commons.wx.auth.model;

import lombok.Data;

/**
 * 第三方使用code换取网页授权access_token的参数
 */
@Deprecated
@Data
public class ComponentAccessTokenReq {
    private String appid;
    private String code;
    private String component_appid;
    private String component_access_token;
}
