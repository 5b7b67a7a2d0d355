/*
 * Base of the reply beans; isSuccess calls SUCCESS_CODE.equals(errcode), so the constant must be
 * an Integer for any reply to match it.
 */
package com.brivitra.commons.wx.model;

import com.brivitra.commons.wx.WXConstant;

import lombok.Data;

/**
 * 微信接口返回的公共字段，字段名即JSON键
 */
@Deprecated
@Data
public class WXBaseResp {

    private Integer errcode;

    private String errmsg;

    /**
     * 没有errcode或errcode为0时成功
     */
    public boolean isSuccess() {
        return errcode == null || WXConstant.SUCCESS_CODE.equals(errcode);
    }
}
