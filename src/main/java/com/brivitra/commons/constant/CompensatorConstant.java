/*
 * Public constant naming the message-queue key for the member-management API compensation queue.
 */
package com.brivitra.commons.constant;

@Deprecated
public class CompensatorConstant {
	
	
	//======================================== mq key 常量 ========================================
	
	/**
	 * 会员管理业务api补偿队列Key
	 */
	public static final String MEMBER_MANAGER_API_KEY = "MEMBER_MANAGER_API_COMP_QUEUE";
	
	
}
