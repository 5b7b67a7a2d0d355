package com.brivitra.commons.wx.msg.model;

/**
 * 模板消息数据的基类
 */
@Deprecated
public abstract class AbstractBaseData {
}
