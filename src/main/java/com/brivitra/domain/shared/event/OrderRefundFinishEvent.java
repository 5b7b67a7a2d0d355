/*
 * Domain event for a finished refund. It bundles an OrderRefundInfo with an OrderPayInfo, the
 * member, a refund remark, an OperateInfo and a StoredRulesInfo. Like OrderPayFinishEvent, it is
 * filled through setters and has a Lombok toString. Unlike that event, it has no openId field, so
 * consumers of refunds cannot read one from it.
 */
package com.brivitra.domain.shared.event;

import com.brivitra.dddbase.DomainEvent;
import com.brivitra.dddbase.DomainEventId;

import lombok.ToString;

@ToString
@Deprecated
public class OrderRefundFinishEvent implements DomainEvent {
    /**
     * Starts null until setId is called; the class never generates an id itself.
     */
    private DomainEventId id;
    private MemberInfo memberInfo;
    private String refundRemark;
    /**
     * Uses the same OrderPayInfo type as the payment event, so the payment details have the same
     * shape in both events.
     */
    private OrderPayInfo orderPayInfo;
    private OrderRefundInfo orderRefundInfo;
    private OperateInfo operateInfo;
    private StoredRulesInfo storedRulesInfo;

    public DomainEventId getId() {
        return id;
    }

    public void setId(DomainEventId id) {
        this.id = id;
    }

    public void setMemberInfo(MemberInfo memberInfo) {
        this.memberInfo = memberInfo;
    }

    public void setRefundRemark(String refundRemark) {
        this.refundRemark = refundRemark;
    }

    public void setOrderPayInfo(OrderPayInfo orderPayInfo) {
        this.orderPayInfo = orderPayInfo;
    }

    public void setOrderRefundInfo(OrderRefundInfo orderRefundInfo) {
        this.orderRefundInfo = orderRefundInfo;
    }

    public void setOperateInfo(OperateInfo operateInfo) {
        this.operateInfo = operateInfo;
    }

    public void setStoredRulesInfo(StoredRulesInfo storedRulesInfo) {
        this.storedRulesInfo = storedRulesInfo;
    }

    public MemberInfo getMemberInfo() {
        return memberInfo;
    }

    public String getRefundRemark() {
        return refundRemark;
    }

    public OrderPayInfo getOrderPayInfo() {
        return orderPayInfo;
    }

    public OrderRefundInfo getOrderRefundInfo() {
        return orderRefundInfo;
    }

    public OperateInfo getOperateInfo() {
        return operateInfo;
    }

    public StoredRulesInfo getStoredRulesInfo() {
        return storedRulesInfo;
    }
}
