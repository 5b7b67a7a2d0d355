/*
 * Maps payment methods to a label and an int value, and resolves a constant from a stored Integer
 * or Byte, rejecting anything unmatched.
 */
package com.brivitra.domain.shared.model;

import org.apache.commons.lang3.Validate;

/**
 * Describe:支付方式
 */
@Deprecated
public enum PayType {

    SCAN_PAY ("B扫C", 1),
    MICRO_PAY ("C扫B", 2),
    POS_PAY ("POS(拉卡拉支付/银联商务)",3),
    INSTALLMENT_PAY("分期支付",4),
    ALI_PAY_FUND_AUTH ("预授权",5),
    H5_PAY("h5支付", 6),
    SCENIC_APPLETS("景区小程序",7),
    CASH_PAY("现金",8),
    FACE_PAY("人脸支付",9);
    public final String name;
    public final int value;

    private PayType(String name, int value) {
        this.name = name;
        this.value = value;
    }
    public static PayType getPayType(Integer currentPayType){
        // Null fails here with NullPointerException, and an unknown value such as 10 reaches the
        // IllegalArgumentException below.
        Validate.notNull(currentPayType);
        for(PayType payType : PayType.values()){
            if(currentPayType == payType.value){
                return payType;
            }
        }
        throw new IllegalArgumentException("支付方式为空");
    }

    public static PayType getPayType(Byte currentPayType){
        // A null Byte fails while unboxing, and byte 3 widens to 3, giving POS_PAY.
        return getPayType(Integer.valueOf(currentPayType));
    }

}
