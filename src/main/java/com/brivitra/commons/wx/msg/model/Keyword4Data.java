package com.brivitra.commons.wx.msg.model;

import lombok.Data;

@Data
@Deprecated
public class Keyword4Data extends Keyword3Data {
    private MsgDataMeta keyword4;

    public MsgDataMeta getKeyword4() {
        return keyword4;
    }

    public void setKeyword4(MsgDataMeta keyword4) {
        this.keyword4 = keyword4;
    }
}
