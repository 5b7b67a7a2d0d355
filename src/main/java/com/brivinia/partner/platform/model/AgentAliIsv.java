/*
 * Lombok bean of an app id, gateway URL, public key and private key.
 */
package com.brivinia.partner.platform.model;

import lombok.Data;

/**
 * 支付宝ISV配置
 */
@Data
public class AgentAliIsv {

    private String appId;

    private String gatewayUrl;

    private String publicKey;

    private String privateKey;
}
