/*
 * Adds tokens, openid and scope to the error fields; ComponentAccessTokenResp inherits all of them
 * unchanged, and equals and toString skip the inherited ones.
 */
package com.brivitra.commons.wx.auth.model;

import com.brivitra.commons.wx.model.WXBaseResp;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 网页授权access_token，字段名即JSON键；expires_in单位为秒
 */
@Deprecated
@Data
@ToString(callSuper = false)
@EqualsAndHashCode(callSuper = false)
public class WebpageAccessTokenResp extends WXBaseResp {
    private String access_token;
    private Long expires_in;
    private String refresh_token;
    private String openid;
    private String scope;
}
