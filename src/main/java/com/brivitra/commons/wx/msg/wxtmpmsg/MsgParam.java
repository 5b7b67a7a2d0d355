package com.brivitra.commons.wx.msg.wxtmpmsg;

/**
 * One template parameter: a value and the color it is shown in.
 */
@Deprecated
public class MsgParam {

	private String value;
	private String color;
}
