/*
 * Lombok bean of two strings, appid and pagepath.
 */
package com.brivitra.commons.wx.msg.model;

import lombok.Data;

/**
 * 模板消息跳转的小程序
 */
@Data
@Deprecated
public class Miniprogram {
    private String appid;
    private String pagepath;
}
