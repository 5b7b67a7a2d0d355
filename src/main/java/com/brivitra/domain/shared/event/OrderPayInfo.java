/*
 * Payment details carried by both OrderPayFinishEvent and OrderRefundFinishEvent: ids and order
 * numbers, two amounts, a pay time, PayEntry, PayType and PayTerminal values, and a channel id.
 * Each field is set on its own and nothing ties them together; for example, realPayAmount is not
 * derived from totalAmount here. Changing this class changes what both events carry.
 */
package com.brivitra.domain.shared.event;

import com.brivitra.domain.shared.model.PayEntry;
import com.brivitra.domain.shared.model.PayTerminal;
import com.brivitra.domain.shared.model.PayType;

import java.math.BigDecimal;
import java.util.Date;

import lombok.ToString;

@ToString
@Deprecated
public class OrderPayInfo {
    private Long orderPayId;
    private String payOrderNumber;
    /**
     * BigDecimal keeps amounts exact. Compare amounts with compareTo, because equals also compares
     * scale, so 10.0 and 10.00 are not equal.
     */
    private BigDecimal totalAmount;
    private BigDecimal realPayAmount;
    /**
     * java.util.Date is mutable, and the getter and setter pass the same instance through, so a
     * caller who changes it also changes this object.
     */
    private Date payTime;
    private PayEntry payEntry;
    private PayType payType;
    /**
     * Integer wrapper that is null when unset, so unboxing it to int throws NullPointerException.
     */
    private Integer payChannelId;
    private PayTerminal payTerminal;
    /**
     * Kept as a separate string from payOrderNumber; neither value is checked here.
     */
    private String mbrOrderNumber;

    public Long getOrderPayId() {
        return orderPayId;
    }

    public String getPayOrderNumber() {
        return payOrderNumber;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public BigDecimal getRealPayAmount() {
        return realPayAmount;
    }

    public Date getPayTime() {
        return payTime;
    }

    public PayEntry getPayEntry() {
        return payEntry;
    }

    public PayType getPayType() {
        return payType;
    }

    public Integer getPayChannelId() {
        return payChannelId;
    }

    public PayTerminal getPayTerminal() {
        return payTerminal;
    }

    public String getMbrOrderNumber() {
        return mbrOrderNumber;
    }

    public void setOrderPayId(Long orderPayId) {
        this.orderPayId = orderPayId;
    }

    public void setPayOrderNumber(String payOrderNumber) {
        this.payOrderNumber = payOrderNumber;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setRealPayAmount(BigDecimal realPayAmount) {
        this.realPayAmount = realPayAmount;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public void setPayEntry(PayEntry payEntry) {
        this.payEntry = payEntry;
    }

    public void setPayType(PayType payType) {
        this.payType = payType;
    }

    public void setPayChannelId(Integer payChannelId) {
        this.payChannelId = payChannelId;
    }

    public void setPayTerminal(PayTerminal payTerminal) {
        this.payTerminal = payTerminal;
    }

    public void setMbrOrderNumber(String mbrOrderNumber) {
        this.mbrOrderNumber = mbrOrderNumber;
    }
}
