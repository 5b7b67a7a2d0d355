/*
 * Wraps one AuthorizationInfo; Lombok's equals and toString leave out the inherited error fields.
 */
package com.brivitra.commons.wx.auth.model;

import com.brivitra.commons.wx.model.WXBaseResp;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 使用授权码获取授权信息的返回
 */
@Deprecated
@Data
@ToString(callSuper = false)
@EqualsAndHashCode(callSuper = false)
public class ApiQueryAuthResp extends WXBaseResp {
    private AuthorizationInfo authorization_info;
}
