/*
 * Value and color pair that MsgDataObj stores under each parameter name; Lombok generates
 * accessors.
 */
package com.brivitra.commons.wx.msg.wxtmpmsg;

import lombok.Data;

@Data
@Deprecated
public class MsgParam {

	private String value;
	private String color;
}
