/*
 * Payment entry points, each with a display name and an int code from -1 (none chosen yet) to 7.
 * getPayEntry turns a stored code back into its constant.
 */
package com.brivitra.domain.shared.model;

import org.apache.commons.lang3.Validate;

/*
* @Description: 支付方式
*/
@Deprecated
public enum PayEntry {

    WAIT("未选支付入口",-1),
    WXPAY("微信支付",0),
    ALIPAY("支付宝",1),
    CARDPAY("银行卡",2),
    BESTPAY("翼支付",3),
    LBFPAY("乐百分分期",4),
    UNIONPAY("银联二维码",5),
    MSCARDPAY("会员储值卡",6),
    CASHPAY("现金",7);

    /** 支付方式名称 */
    public final String name;
    /** 支付入口 */
    public final int value;

    PayEntry(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public static PayEntry getPayEntry(Integer currentPayEntry) {
        Validate.notNull(currentPayEntry);
        for (PayEntry payEntry : PayEntry.values()) {
            // The Integer is unboxed here, so codes are compared by value.
            if (payEntry.value == currentPayEntry) {
                return payEntry;
            }
        }
        // Reached for any code outside -1..7, such as 8. A null code has already failed at
        // Validate.notNull with NullPointerException.
        throw new IllegalArgumentException("支付方式为空");
    }
}
