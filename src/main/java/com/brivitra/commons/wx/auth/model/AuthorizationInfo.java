/*
 * Lombok data holder for an authorizer's appid, call token with its lifetime in seconds, refresh
 * token and list of FuncInfo permission sets.
 */
package com.brivitra.commons.wx.auth.model;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Deprecated
@Data
@ToString(callSuper = false)
@EqualsAndHashCode(callSuper = false)
public class AuthorizationInfo {

    //授权方appid
    private String authorizer_appid;

    //接口调用令牌
    private String authorizer_access_token;

    //有效期，单位为秒
    private Integer expires_in;

    //接口调用凭据刷新令牌
    private String authorizer_refresh_token;

    //权限集列表
    private List<FuncInfo> func_info;


}
