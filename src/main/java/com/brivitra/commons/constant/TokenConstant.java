package com.brivitra.commons.constant;

/**
 * Token常量
 */
@Deprecated
public class TokenConstant {

	/**
	 * token
	 */
	public static final String TOKEN = "token";
	
}
