package com.brivinia.partner.platform.model;

import lombok.Data;

/**
 * 代口碑商户的支付宝进件
 */
@Data
public class AgentAliPayMerchant {
}
