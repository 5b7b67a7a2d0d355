/*
 * Mutable holder for a successful member registration, adding a phone number, member card number
 * and registration date to WxMessageCommonRequest.
 */
package com.brivitra.commons.wx.msg.request;

import java.util.Date;

@Deprecated
public class MemberRegisterSuccessRequest extends WxMessageCommonRequest {
    /**
     * Phone and card number are plain strings with no format check, so any value is accepted,
     * including null.
     */
    private String phone;
    private String memberCardNum;
    private Date registerDate;

    public String getPhone() {
        return phone;
    }

    public String getMemberCardNum() {
        return memberCardNum;
    }

    public Date getRegisterDate() {
        return registerDate;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setMemberCardNum(String memberCardNum) {
        this.memberCardNum = memberCardNum;
    }

    public void setRegisterDate(Date registerDate) {
        this.registerDate = registerDate;
    }
}
