/*
 * Refund details carried by OrderRefundFinishEvent: a refund id, a refund order number, two
 * BigDecimal amounts, a refund time and a separate mbrRefundNumber. It is a plain bean with a
 * Lombok toString, and every field starts null.
 */
package com.brivitra.domain.shared.event;

import java.math.BigDecimal;
import java.util.Date;

import lombok.ToString;

@ToString
@Deprecated
public class OrderRefundInfo {
    private Long orderRefundId;
    private String refundOrderNumber;
    /**
     * refundAmount and currentRefundAmount are independent fields. This class relates them in no
     * way, such as requiring one to be no more than the other. Compare them with compareTo, since
     * equals also weighs scale.
     */
    private BigDecimal refundAmount;
    private BigDecimal currentRefundAmount;
    /**
     * Date is mutable, and the same instance passes through the getter and setter unchanged.
     */
    private Date refundTime;
    private String mbrRefundNumber;

    public Long getOrderRefundId() {
        return orderRefundId;
    }

    public String getRefundOrderNumber() {
        return refundOrderNumber;
    }

    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public BigDecimal getCurrentRefundAmount() {
        return currentRefundAmount;
    }

    public Date getRefundTime() {
        return refundTime;
    }

    public String getMbrRefundNumber() {
        return mbrRefundNumber;
    }

    public void setOrderRefundId(Long orderRefundId) {
        this.orderRefundId = orderRefundId;
    }

    public void setRefundOrderNumber(String refundOrderNumber) {
        this.refundOrderNumber = refundOrderNumber;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setCurrentRefundAmount(BigDecimal currentRefundAmount) {
        this.currentRefundAmount = currentRefundAmount;
    }

    public void setRefundTime(Date refundTime) {
        this.refundTime = refundTime;
    }

    public void setMbrRefundNumber(String mbrRefundNumber) {
        this.mbrRefundNumber = mbrRefundNumber;
    }
}
