/*
 * Mutable holder describing one change to a member's score: the member name, the change date, the
 * score, a text label for the kind of change, and the available score.
 */
package com.brivitra.commons.wx.msg.request;

import java.util.Date;

@Deprecated
public class ScoreChangeRequest extends WxMessageCommonRequest {
    private String memberName;
    private Date changeDate;
    /**
     * These are boxed Long values, so the score and the available score are null when unset rather
     * than zero.
     */
    private Long score;
    /**
     * Free text; nothing here limits which labels can appear.
     */
    private String typeText;
    private Long availableScore;

    public String getMemberName() {
        return memberName;
    }

    public Date getChangeDate() {
        return changeDate;
    }

    public Long getScore() {
        return score;
    }

    public String getTypeText() {
        return typeText;
    }

    public Long getAvailableScore() {
        return availableScore;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setChangeDate(Date changeDate) {
        this.changeDate = changeDate;
    }

    public void setScore(Long score) {
        this.score = score;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public void setAvailableScore(Long availableScore) {
        this.availableScore = availableScore;
    }
}
