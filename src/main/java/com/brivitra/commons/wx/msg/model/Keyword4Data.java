/*
 * Adds a fourth parameter slot to the three inherited from Keyword3Data, with a getter and setter
 * that read and write it directly.
 */
package com.brivitra.commons.wx.msg.model;

import com.brivitra.commons.wx.msg.wxtmpmsg.MsgParam;

import lombok.Data;

@Data
@Deprecated
public class Keyword4Data extends Keyword3Data {
    private MsgParam keyword4;

    public MsgParam getKeyword4() {
        return keyword4;
    }

    public void setKeyword4(MsgParam keyword4) {
        this.keyword4 = keyword4;
    }
}
