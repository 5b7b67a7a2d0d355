/*
 * Checks a request signature. Every parameter except sign is sorted by name and joined as
 * key=value pairs ending with appsecret. That text is hashed with MD5, and the uppercase hex
 * digest is compared to the sign parameter. validateSign builds the text through spliceString and,
 * on any failure, calls returnFalse, which writes a JSON SignSdkResponse to the HTTP response and
 * returns false. Error codes are 300 for no parameters, 311 for a missing or mismatched appid and
 * 201 for a missing or wrong sign.
 */
package com.brivitra.commons;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivitra.commons.response.SignSdkResponse;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 验签 工具类
 *
 */
@Deprecated
public class SignSdkUtils {

    private static final Logger log = LoggerFactory.getLogger(SignSdkUtils.class);

    /**
     * Only the first value of each parameter is used, so every array must hold at least one
     * element, and null values are skipped. The appid parameter is both checked and included in
     * the signed text.
     */
    public static Boolean validateSign(HttpServletResponse response, Map<String, String[]> params, String appId, String appSecret) throws Exception{
        if (params != null && params.size() > 0) {
            // TreeMap keeps keys in natural order, the same order that spliceString sorts into.
            Map<String, String> map = new TreeMap<>();
            String requestAppId = null;
            String requestSign = null;
            for (String key : params.keySet()) {
                if (StringUtils.isNotEmpty(key)) {
                    String[] values = params.get(key);
                    String value = values[0];
                    if (value != null && !Objects.equals("sign", key)) {
                        map.put(key, value);
                    } else if (value != null && Objects.equals("sign", key)) {
                        requestSign = value;
                    }
                    if (value != null && Objects.equals("appid", key)) {
                        requestAppId = value;
                    }
                }
            }
            StringBuilder stringBuilder = spliceString(map, appSecret);
            if (requestAppId != null) {
                log.info("AppId=" + appId);

                if (Objects.equals(appId, requestAppId)) {
                    // Uppercasing matters because md5Hex returns lowercase hex and the comparison
                    // below is exact.
                    String sign = DigestUtils.md5Hex(stringBuilder.toString()).toUpperCase();
                    log.info("请求签名:" + requestSign);

                    if (StringUtils.isNotEmpty(requestSign)) {
                        // MessageDigest.isEqual compares the bytes in time that does not depend on
                        // where they first differ.
                        if (MessageDigest.isEqual(sign.getBytes(StandardCharsets.UTF_8), requestSign.getBytes(StandardCharsets.UTF_8))) {
                            return true;
                        } else {
                            return returnFalse(response, "签名不正确", "201");
                        }
                    } else {
                        return returnFalse(response, "签名不正确", "201");
                    }
                } else {
                    return returnFalse(response, "APPID有误", "311");
                }
            } else {
                return returnFalse(response, "APPID不能为空", "311");
            }
        }
        return returnFalse(response, "请求参数不能为空", "300");
    }

    private static Boolean returnFalse(HttpServletResponse response, String errMsg, String errCode) throws Exception {
        SignSdkResponse signResponse = new SignSdkResponse(errCode, errMsg, Boolean.FALSE);
        // Each failure appends one JSON line to the response body.
        response.getWriter().println(JSONObject.toJSONString(signResponse));
        log.info("错误:" + JSON.toJSONString(signResponse));
        return false;
    }

    /**
     * 参数排序并拼接签名原文
     */
    public static StringBuilder spliceString(Map<String, String> map, String appSecret){
        //把键值放到list中
        StringBuilder stringBuilder = new StringBuilder();
        // Sorting here makes the output independent of the map's own order. For appid=A, ts=1 and
        // secret S the result is appid=A&ts=1&appsecret=S.
        List<Map.Entry<String, String>> infoIds = new ArrayList<Map.Entry<String, String>>(map.entrySet());

        //根据键值进行排序
        Collections.sort(infoIds, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                return o1.getKey().compareTo(o2.getKey());
            }
        });
        for(Map.Entry<String, String> item : infoIds) {
            // Blank keys are left out, and values are appended as they are, with no URL encoding.
            if (StringUtils.isNotBlank(item.getKey())) {
                stringBuilder.append(item.getKey());
                stringBuilder.append("=");
                stringBuilder.append(item.getValue());
                stringBuilder.append("&");
            }
        }
        // The secret always comes last, after the ampersand that ends the last pair; an empty map
        // gives just appsecret= followed by the secret.
        stringBuilder.append("appsecret=");
        stringBuilder.append(appSecret);
        return stringBuilder;
    }
}
