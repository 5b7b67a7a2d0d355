/*
 * Sends one push message over HTTP. It checks three configured properties, wraps payload and
 * registration ID in an envelope with appid, millisecond timestamp and random nonce, signs the
 * envelope with the app secret, then posts it as JSON and logs request and response.
 */
package com.brivitra.commons.pushmessage;

import com.alibaba.fastjson.JSON;
import com.brivitra.commons.HttpUtils;

import java.util.UUID;
import java.util.function.BiConsumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
@Deprecated
public class CjPushUtils {

    private static final Logger log = LoggerFactory.getLogger(CjPushUtils.class);

    /**
     * Each property defaults to an empty string when absent, which checkConfig then rejects.
     */
    @Value("${cj-push-appid:}")
    private String appid;
    @Value("${cj-push-appsecret:}")
    private String appsecret;
    @Value("${cj-push-api-url:}")
    private String apiUrl;

    /**
     * 签名后推送一条消息
     * @param xid 手机注册ID(即别名)
     * @param message 消息内容(payload)
     */
    public void sendSampleMessage(String xid,String message){
        this.checkConfig();
        MessagePushRequest messagePushRequest = new MessagePushRequest();
        messagePushRequest.setPayload(message);
        messagePushRequest.setXid(xid);

        PushMessageBaseRequest<MessagePushRequest> request = new PushMessageBaseRequest<>();
        request.setAppid(appid);
        request.setTimestamp(System.currentTimeMillis()+"");
        request.setNonce(UUID.randomUUID().toString());
        request.setData(messagePushRequest);

        // The signature is computed before setSignature is called, so the signed envelope does not
        // yet hold it.
        String sign = Signature.sign(request, this.appsecret);

        request.setSignature(sign);

        String jsonResquest = JSON.toJSONString(request);

        log.info("【消息推送】 请求参数："+jsonResquest);

        // The response is only logged; nothing here reports a failed push to the caller.
        String jsonResponse = HttpUtils.post(apiUrl+"/message/push", jsonResquest);

        log.info("【消息推送】 返回参数："+jsonResponse);

    }



    private BiConsumer<String, String> checknull = (param, msg) -> {
        // Null and empty both fail, but a string of spaces passes.
        if (param == null || "".equals(param)) {

            log.warn("【消息推送】:"+msg + "未读到值，请在创建云上配置");
            throw new IllegalArgumentException("【消息推送】:"+msg + "未读到值，请在创建云上配置");
        }
    };

    private void checkConfig() {
        checknull.accept(appid, "appid");
        checknull.accept(appsecret, "appsecret");
        checknull.accept(apiUrl, "apiUrl");
    }


}
