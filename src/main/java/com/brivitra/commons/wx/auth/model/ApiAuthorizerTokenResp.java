/*
 * Adds the refreshed token, its Integer lifetime and the next refresh token; Lombok's equals and
 * toString ignore the inherited errcode and errmsg.
 */
package com.brivitra.commons.wx.auth.model;

import com.brivitra.commons.wx.model.WXBaseResp;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 刷新授权方接口调用令牌的返回
 */
@Deprecated
@Data
@ToString(callSuper = false)
@EqualsAndHashCode(callSuper = false)
public class ApiAuthorizerTokenResp extends WXBaseResp {
    private String authorizer_access_token;
    private Integer expires_in;
    private String authorizer_refresh_token;
}
