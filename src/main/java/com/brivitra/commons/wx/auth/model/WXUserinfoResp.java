/*
 * Adds a user's profile, with privilege as a list of strings, to the inherited errcode and errmsg;
 * Lombok's equals, hashCode and toString cover only the profile fields.
 */
package com.brivitra.commons.wx.auth.model;

import com.brivitra.commons.wx.model.WXBaseResp;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 用户信息，字段名即JSON键
 */
@Deprecated
@Data
@ToString(callSuper = false)
@EqualsAndHashCode(callSuper = false)
public class WXUserinfoResp extends WXBaseResp {
    private String openid;
    private String nickname;
    //1为男性，2为女性，0为未知
    private Integer sex;
    private String province;
    private String city;
    private String country;
    private String headimgurl;
    private List<String> privilege;
    private String unionid;
}
