/*
 * Holds three message parameters, keyword1 to keyword3, on top of whatever AbstractBaseData
 * carries. Keyword4Data and Keyword5Data each extend it by one more slot.
 */
package com.brivitra.commons.wx.msg.model;

import com.brivitra.commons.wx.msg.wxtmpmsg.MsgParam;

import lombok.Data;

@Data
@Deprecated
public class Keyword3Data extends AbstractBaseData {
    /**
     * Each slot starts null and stays null until its setter runs. Nothing here checks the values.
     */
    private MsgParam keyword1;

    private MsgParam keyword2;

    private MsgParam keyword3;

    public MsgParam getKeyword1() {
        return keyword1;
    }

    public MsgParam getKeyword2() {
        return keyword2;
    }

    public MsgParam getKeyword3() {
        return keyword3;
    }

    public void setKeyword1(MsgParam keyword1) {
        this.keyword1 = keyword1;
    }

    public void setKeyword2(MsgParam keyword2) {
        this.keyword2 = keyword2;
    }

    public void setKeyword3(MsgParam keyword3) {
        this.keyword3 = keyword3;
    }
}
