/*
 * Mutable holder for operation context: merchant, store and user ids, a terminal type and number,
 * and merchant and store addresses. OrderPayFinishEvent and OrderRefundFinishEvent both carry it.
 * There are only plain getters and setters plus a Lombok toString, with no constructor logic,
 * defaults or validation, so every field starts null.
 */
package com.brivitra.domain.shared.event;

import lombok.ToString;

@ToString
@Deprecated
public class OperateInfo {
    /**
     * Ids are Long wrappers, so an unset id is null rather than zero, and unboxing one to long
     * throws NullPointerException.
     */
    private Long merchantId;
    private Long storeId;
    private Long storeUserId;
    /**
     * Byte wrapper: a terminal type is either null or a value from -128 to 127.
     */
    private Byte terminalType;
    private String terminalNum;
    private Long merchantUserId;
    private String merchantAddress;
    private String storeAddress;

    public Long getMerchantId() {
        return merchantId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public Long getStoreUserId() {
        return storeUserId;
    }

    public Byte getTerminalType() {
        return terminalType;
    }

    public String getTerminalNum() {
        return terminalNum;
    }

    public Long getMerchantUserId() {
        return merchantUserId;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    /**
     * Setters store the given value as is, with no checks.
     */
    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public void setStoreUserId(Long storeUserId) {
        this.storeUserId = storeUserId;
    }

    public void setTerminalType(Byte terminalType) {
        this.terminalType = terminalType;
    }

    public void setTerminalNum(String terminalNum) {
        this.terminalNum = terminalNum;
    }

    public void setMerchantUserId(Long merchantUserId) {
        this.merchantUserId = merchantUserId;
    }

    public void setMerchantAddress(String merchantAddress) {
        this.merchantAddress = merchantAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }
}
