/*
 * Sends a notification message to between 1 and 1000 device tokens through an HTTP push API,
 * keeping an access token and its expiry in instance fields between calls. sendSampleMessage
 * checks the configuration and the device array, refreshes the token once its stored expiry has
 * passed, and then builds a form-encoded body. That body carries the token, the service name, a
 * seconds timestamp, the JSON device list and a nested hps.msg payload, and is posted with the app
 * id in a query parameter. refreshToken posts client credentials to the token URL and stores the
 * token with an expiry set five minutes early. A non-success response code or an encoding error is
 * only logged, while missing configuration or an out-of-range device count throws
 * IllegalArgumentException.
 */
package com.brivitra.commons.pushmessage;

import com.alibaba.fastjson.JSONObject;
import com.brivitra.commons.HttpUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.function.BiConsumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/*
* 华为推送工具类 https://developer.huawei.com/consumer/cn/service/hms/catalog/huaweipush_agent.html
*/
@Component
public class HuaweiPushUtils {

    private static final Logger log = LoggerFactory.getLogger(HuaweiPushUtils.class);

    private static final Integer MAX_SEND_DEVICE = 1000; //单次请求时设备上限

    private static final Integer MIN_SEND_DEVICE = 1; //单次请求时设备下限

    private static final String SUCCESS_CODE = "80000000";//请求成功响应码


    /**
     * Each property falls back to an empty string when unset, and checkConfig rejects that on
     * every send just like null.
     */
    @Value("${huawei-push-appid:}")
    private String appid;
    @Value("${huawei-push-appsecret:}")
    private String appsecret;
    @Value("${huawei-push-token-url:}")
    private String tokenUrl;
    @Value("${huawei-push-api-url:}")
    private String apiUrl;

    private String accessToken;//鉴权token

    /**
     * Starting at 0 makes the first send refresh, since the current time is never below 0.
     */
    private Long tokenExpiredTime = 0L;//鉴权token过期时间

    /**
     * 普通消息推送
     * 消息内容参考文档：https://developer.huawei.com/consumer/cn/doc/HMSCore-Guides/http-sending-msg-hps-0000001050040059
     *
     * @param deviceTokens 接受消息的设备集合
     * @param message      推送消息的内容,body栏格式参考文档
     */
    public void sendSampleMessage(String[] deviceTokens, String message) {
        //1、参数校验
        checkConfig();
        checkSend(deviceTokens);
        //2、发送鉴权请求，获取accessToken
        if (tokenExpiredTime <= System.currentTimeMillis()) {
            try {
                refreshToken();
            } catch (UnsupportedEncodingException e) {
                log.error("【华为推送】:token刷新编码错误", e);
                // Without a usable token, nothing is sent.
                return;
            }
        }
        //3、发送推送消息
        JSONObject msg = new JSONObject();
        msg.put("type", 1);
        msg.put("body", message);
        JSONObject hps = new JSONObject();
        hps.put("msg", msg);
        JSONObject payload = new JSONObject();
        payload.put("hps", hps);
        try {
            // nsp_ts is the current time in whole seconds, and the device array is serialized to a
            // JSON array before URL encoding.
            String postBody = MessageFormat.format(
                    "access_token={0}&nsp_svc={1}&nsp_ts={2}&device_token_list={3}&payload={4}",
                    URLEncoder.encode(accessToken, "UTF-8"),
                    URLEncoder.encode("openpush.message.api.send", "UTF-8"),
                    URLEncoder.encode(String.valueOf(System.currentTimeMillis() / 1000), "UTF-8"),
                    URLEncoder.encode(JSONObject.toJSONString(deviceTokens), "UTF-8"),
                    URLEncoder.encode(payload.toString(), "UTF-8"));
            String postUrl = apiUrl + "?nsp_ctx=" + URLEncoder.encode("{\"ver\":\"1\", \"appId\":\"" + appid + "\"}", "UTF-8");
            String result = HttpUtils.post(postUrl, postBody);
            String resultCode = JSONObject.parseObject(result).getString("code");
            // A failure code is only logged, and the method returns normally either way.
            if (!resultCode.equals(SUCCESS_CODE)) {
                log.error("【华为推送】:普通消息推送失败：" + resultCode);
            }
        } catch (UnsupportedEncodingException e) {
            log.error("【华为推送】:普通消息发送编码错误", e);
        }
    }

    /**
     * Null and the empty string both fail, and the message names the missing property.
     */
    private BiConsumer<String, String> checknull = (param, msg) -> {
        if (param == null || "".equals(param)) {
            log.warn("【华为推送】:"+msg+"未读到值，请在创建云上配置");
            throw new IllegalArgumentException("【华为推送】:"+msg+"未读到值，请在创建云上配置");
        }
    };

    private void checkConfig() {
        checknull.accept(appid, "appid");
        checknull.accept(appsecret, "appsecret");
        checknull.accept(tokenUrl, "tokenUrl");
        checknull.accept(apiUrl, "apiUrl");
    }

    private void checkSend(String[] deviceTokens) {
        // Counts from 1 to 1000 inclusive pass, while for example 1001 tokens or an empty array
        // throw.
        if (deviceTokens.length > MAX_SEND_DEVICE) {
            throw new IllegalArgumentException("【华为推送】:单次推送设备 超出上限");
        }
        if (deviceTokens.length < MIN_SEND_DEVICE) {
            throw new IllegalArgumentException("【华为推送】:单次推送设备 不能少于1");
        }
    }

    private void refreshToken() throws UnsupportedEncodingException {
        String msgBody = MessageFormat.format(
                "grant_type=client_credentials&client_secret={0}&client_id={1}",
                URLEncoder.encode(appsecret, "UTF-8"),
                appid);
        String response = HttpUtils.post(tokenUrl, msgBody);
        JSONObject obj = JSONObject.parseObject(response);
        this.accessToken = obj.getString("access_token");
        //过期时间扣掉5分钟（300000毫秒）
        this.tokenExpiredTime = (System.currentTimeMillis() + obj.getLong("expires_in") * 1000) - 300000;
    }
}
