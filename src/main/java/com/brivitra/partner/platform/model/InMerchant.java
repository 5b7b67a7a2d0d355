package com.brivitra.partner.platform.model;

import lombok.Data;

/**
 * 商户
 */
@Data
public class InMerchant {

    /** 支付宝商户授权令牌 */
    private String appAuthToken;
}
