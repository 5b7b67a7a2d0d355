package com.brivitra.commons.wx.msg.request;

/**
 * 微信消息请求的基类
 */
@Deprecated
public abstract class WxMessageCommonRequest {
}
