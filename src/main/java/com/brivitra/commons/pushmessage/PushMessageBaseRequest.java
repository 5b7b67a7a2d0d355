/*
 * Generic push envelope; when it is given to Signature.sign, every non-null field except signature
 * is signed, with data serialized as JSON.
 */
package com.brivitra.commons.pushmessage;

import lombok.Data;

/**
 * 推送消息的公共请求参数
 */
@Deprecated
@Data
public class PushMessageBaseRequest<T> implements Signed {

    private String appid;

    /**
     * 时间戳(毫秒)
     */
    private String timestamp;

    /**
     * 随机串
     */
    private String nonce;

    /**
     * 业务数据
     */
    private T data;

    /**
     * 签名
     */
    private String signature;
}
