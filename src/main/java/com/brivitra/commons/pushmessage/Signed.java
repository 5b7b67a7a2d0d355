package com.brivitra.commons.pushmessage;

/**
 * 可加签接口
 *
 */
@Deprecated
public interface Signed {

    /**
     * 返回签名
     *
     * @return 签名
     */
    String getSignature();
}
