/*
 * Response body carrying an access token and its lifetime, on top of the success and error fields
 * inherited from WXBaseResp.
 */
package com.brivitra.commons.wx.auth.model;

import com.brivitra.commons.wx.model.WXBaseResp;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Deprecated
@Data
@ToString(callSuper = false)
@EqualsAndHashCode(callSuper = false)
public class AccessTokenResp extends WXBaseResp {
     private String access_token;
     private Long expires_in;
}
