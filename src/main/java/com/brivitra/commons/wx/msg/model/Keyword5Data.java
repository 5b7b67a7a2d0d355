/*
 * Adds a fifth parameter slot to the four inherited through Keyword4Data, held and exposed in the
 * same plain way.
 */
package com.brivitra.commons.wx.msg.model;

import com.brivitra.commons.wx.msg.wxtmpmsg.MsgParam;

import lombok.Data;

@Data
@Deprecated
public class Keyword5Data extends Keyword4Data {
    private MsgParam keyword5;

    public MsgParam getKeyword5() {
        return keyword5;
    }

    public void setKeyword5(MsgParam keyword5) {
        this.keyword5 = keyword5;
    }
}
