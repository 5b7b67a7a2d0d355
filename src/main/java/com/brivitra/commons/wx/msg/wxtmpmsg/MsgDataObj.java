package com.brivitra.commons.wx.msg.wxtmpmsg;

import java.util.HashMap;

@Deprecated
public class MsgDataObj extends HashMap<String, MsgParam> {
	
	public MsgDataObj(){
		
		//DO NOTHING
	}
	
	/**
	 * 加入一个参数对象
	 * 
	 * @param key 参数名，必须和指定的信息模板的参数名称对应
	 * @param param 参数对象
	 */
	public void addMsgParam(String key, MsgParam param){
		
		// Putting a key that is already present replaces the earlier param, so only the last one
		// added is kept.
		this.put(key, param);
	}
}
