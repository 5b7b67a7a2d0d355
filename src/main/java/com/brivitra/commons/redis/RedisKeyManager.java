/*
 * Collects the Redis key names in one place: one fixed hash key, plus suffixes and prefixes meant
 * to be joined with another part to form a full key.
 */
package com.brivitra.commons.redis;

/**
 * Redis相关的key管理，统一写在这里。
 *
 */
@Deprecated
public class RedisKeyManager {

    /**
     * 商户使用产品的key(Hash结构)
     */
    public static final String MERCHANT_USE_PRODUCT_HASH = "merchant_use_product_hash";

    /**
     * 商户普通密钥的redis后缀
     */
    public static final String REDIS_MERCHANT_ACCESS_TOKEN_SUFFIX = "_merchant_access_token";

    /**
     * 商户JSAPITICKET的redis后缀
     */
    public static final String REDIS_MERCHANT_JSAPI_TICKET_SUFFIX = "_merchant_jsapi_ticket";

    /**
     * 商户授权信息的redis后缀
     */
    public static final String REDIS_MERCHANT_AUTHINFO_SUFFIX = "_merchant_authinfo";

    /**
     * 商户ApiTicket的redis后缀
     */
    public static final String REDIS_MERCHANT_API_TICKET_SUFFIX = "_merchant_api_ticket";

    /**
     * 商户二维码的redis后缀
     */
    public static final String REDIS_MERCHANT_QRCODE_SUFFIX = "_merchant_qrcode";

    /**
     * 微信服务商普通密钥的redis后缀
     */
    public static final String REDIS_WXISV_ACCESS_TOKEN_SUFFIX = "_wxisv_access_token";

    /**
     * 微信服务商JSAPITICKET的redis后缀
     */
    public static final String REDIS_WXISV_JSAPI_TICKET_SUFFIX = "_wxisv_jsapi_ticket";

    /**
     * Unlike the other constants this one is not final, so it can be reassigned at runtime, and
     * keys built afterwards use the new value.
     */
    public static String MEMBER_PAY_CODE_PREFIX = "MPC-";

    /**
     * The trailing underscore makes this a prefix, to be followed by the rest of the key.
     */
    public static final String MBR_H5_LABEL = "MBR_H5_LABEL_";
}
