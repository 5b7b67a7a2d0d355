/*
 * Links a merchant id to the id of an ISV configuration.
 */
package com.brivitra.partner.platform.model;

import lombok.Data;

/**
 * 商户支付宝进件
 */
@Data
public class InAliPayMerchant {

    private Long merchantId;

    private Long aliIsvId;
}
