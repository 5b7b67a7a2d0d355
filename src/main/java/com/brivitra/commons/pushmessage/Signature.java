/*
 * Signs a request object by reading its bean properties through Spring's BeanWrapper and turning
 * each non-null value into a string. It then MD5-hashes what SignSdkUtils.spliceString builds from
 * those values and the secret.
 */
package com.brivitra.commons.pushmessage;

import com.alibaba.fastjson.JSON;
import com.brivitra.commons.SignSdkUtils;

import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

/**
 * 推送请求加签
 */
@Deprecated
public class Signature {

    /**
     * 除signature外所有有值的字段(data转为JSON)按名称排序，以key=value&amp;拼接后加上appsecret，MD5后转大写
     */
    public static String sign(Object request, String appsecret) {
        Map<String, String> map = new HashMap<>();
        BeanWrapper wrapper = new BeanWrapperImpl(request);
        for (PropertyDescriptor descriptor : wrapper.getPropertyDescriptors()) {
            String name = descriptor.getName();
            // Getter-less properties, getClass's class and signature are skipped, so an already
            // signed request signs the same.
            if (descriptor.getReadMethod() == null || "class".equals(name) || "signature".equals(name)) {
                continue;
            }
            Object value = wrapper.getPropertyValue(name);
            if (value != null) {
                // Strings go in raw; any other value, including nested data, becomes fastjson
                // JSON.
                map.put(name, value instanceof String ? (String) value : JSON.toJSONString(value));
            }
        }
        return DigestUtils.md5Hex(SignSdkUtils.spliceString(map, appsecret).toString()).toUpperCase();
    }
}
