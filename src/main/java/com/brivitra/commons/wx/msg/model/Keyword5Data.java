package com.brivitra.commons.wx.msg.model;

import lombok.Data;

@Data
@Deprecated
public class Keyword5Data extends Keyword4Data {
    private MsgDataMeta keyword5;

    public MsgDataMeta getKeyword5() {
        return keyword5;
    }

    public void setKeyword5(MsgDataMeta keyword5) {
        this.keyword5 = keyword5;
    }
}
