/*
 * Response holder that adds a message id string to the fields of WXBaseResp; the id is null until
 * set.
 */
package com.brivitra.commons.wx.msg.model;

import com.brivitra.commons.wx.model.WXBaseResp;
import lombok.Data;

@Data
@Deprecated
public class SendResp extends WXBaseResp{
    private String msgid;

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }
}
