/*
 * Mutable holder for one member-card consumption, adding to the fields of WxMessageCommonRequest:
 * when and where it happened, the transaction amount and the available balance.
 */
package com.brivitra.commons.wx.msg.request;

import java.math.BigDecimal;
import java.util.Date;

@Deprecated
public class MemberCardConsumeRequest extends WxMessageCommonRequest {
    /**
     * The setter keeps the caller's Date object, so later changes to that object show through
     * here.
     */
    private Date consumeDate;
    private String consumeAddress;
    /**
     * BigDecimal keeps the amounts exact. Nothing here checks that the balance agrees with the
     * amount.
     */
    private BigDecimal transactionAmount;
    private BigDecimal availableBalance;

    public Date getConsumeDate() {
        return consumeDate;
    }

    public String getConsumeAddress() {
        return consumeAddress;
    }

    public BigDecimal getTransactionAmount() {
        return transactionAmount;
    }

    public BigDecimal getAvailableBalance() {
        return availableBalance;
    }

    public void setConsumeDate(Date consumeDate) {
        this.consumeDate = consumeDate;
    }

    public void setConsumeAddress(String consumeAddress) {
        this.consumeAddress = consumeAddress;
    }

    public void setTransactionAmount(BigDecimal transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setAvailableBalance(BigDecimal availableBalance) {
        this.availableBalance = availableBalance;
    }
}
