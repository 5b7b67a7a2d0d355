package com.brivitra.commons.constant;

/**
 * 补偿队列业务常量
 */
@Deprecated
public class CompensatorBusinessConstant {
	
	/**
	 * 微信api校验异常
	 */
	public static final String WX_VERIFY_ERROR = "WX_VERIFY_ERROR";
	
}
