/*
 * Mutable holder for one member-card recharge, with a recharge date and place, a transaction
 * amount and an available balance, added to WxMessageCommonRequest.
 */
package com.brivitra.commons.wx.msg.request;

import java.math.BigDecimal;
import java.util.Date;

@Deprecated
public class MemberCardRechargeRequest extends WxMessageCommonRequest {

    /**
     * Like the other Date fields here, this is stored by reference, and a null date stays null.
     */
    private Date rechargeDate;
    private String rechargeAddress;
    /**
     * Amount and balance are independent BigDecimal fields; neither is computed from the other or
     * checked for sign.
     */
    private BigDecimal transactionAmount;
    private BigDecimal availableBalance;


    public Date getRechargeDate() {
        return rechargeDate;
    }

    public String getRechargeAddress() {
        return rechargeAddress;
    }

    public BigDecimal getTransactionAmount() {
        return transactionAmount;
    }

    public BigDecimal getAvailableBalance() {
        return availableBalance;
    }

    public void setRechargeDate(Date rechargeDate) {
        this.rechargeDate = rechargeDate;
    }

    public void setRechargeAddress(String rechargeAddress) {
        this.rechargeAddress = rechargeAddress;
    }

    public void setTransactionAmount(BigDecimal transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setAvailableBalance(BigDecimal availableBalance) {
        this.availableBalance = availableBalance;
    }
}
