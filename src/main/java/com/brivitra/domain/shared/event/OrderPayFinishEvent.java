/*
 * Domain event describing a finished payment. It holds a DomainEventId, the member, a pay remark,
 * an OperateInfo, an OrderPayInfo, a StoredRulesInfo and an openId string. It is filled through
 * setters after default construction and read back through getters. The Lombok toString prints the
 * nested objects through their own toString methods.
 */
package com.brivitra.domain.shared.event;

import com.brivitra.dddbase.DomainEvent;
import com.brivitra.dddbase.DomainEventId;

import lombok.ToString;

@ToString
@Deprecated
public class OrderPayFinishEvent implements DomainEvent {

    /**
     * Starts null; nothing here assigns an id, so whoever builds the event must call setId.
     */
    private DomainEventId id;
    private MemberInfo memberInfo;
    private String payRemark;
    private OperateInfo operateInfo;
    private OrderPayInfo orderPayInfo;
    private StoredRulesInfo storedRulesInfo;
    /**
     * openId lives only on this event; OrderRefundFinishEvent has no such field.
     */
    private String openId;

    public DomainEventId getId() {
        return id;
    }

    public MemberInfo getMemberInfo() {
        return memberInfo;
    }

    public String getPayRemark() {
        return payRemark;
    }

    public OperateInfo getOperateInfo() {
        return operateInfo;
    }

    public OrderPayInfo getOrderPayInfo() {
        return orderPayInfo;
    }

    public StoredRulesInfo getStoredRulesInfo() {
        return storedRulesInfo;
    }

    public String getOpenId() {
        return openId;
    }

    public void setId(DomainEventId id) {
        this.id = id;
    }

    public void setMemberInfo(MemberInfo memberInfo) {
        this.memberInfo = memberInfo;
    }

    public void setPayRemark(String payRemark) {
        this.payRemark = payRemark;
    }

    public void setOperateInfo(OperateInfo operateInfo) {
        this.operateInfo = operateInfo;
    }

    public void setOrderPayInfo(OrderPayInfo orderPayInfo) {
        this.orderPayInfo = orderPayInfo;
    }

    public void setStoredRulesInfo(StoredRulesInfo storedRulesInfo) {
        this.storedRulesInfo = storedRulesInfo;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
