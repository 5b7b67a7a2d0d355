/*
 * Loads an RSA public key once, when the class is initialised, from an embedded Base64 string.
 * sign passes UTF-8 text with that key to RSAUtils.encry and returns the result as Base64.
 * sortParams builds a sorted key=value query string from a parameter map.
 */
package com.brivitra.commons;

import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Deprecated
public class AppletVerifyUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(AppletVerifyUtils.class);
    /**
     * RSA公钥
     */
    private static final String PUB_BASE64_STRING = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCXMOjGbsr0q7QszAJSJMrfgYB/rt0qErLxX6A9fe3nczFx7MFPqh7LzU4N2hidbmGXWWNZDR2TFKutIzMFrkMdkvj9nKigI6HWdS50Ul4zceswDy4Ken6xHQ+jQUI+5PAj87GlWwWEVzlE7e/p5lx5zQ7YtZ11Ck8Yw+9oHwZSGwIDAQAB";

    private static final PublicKey PUBLIC_KEY;

    static {
        // Any decoding or key-parsing failure is rethrown unchecked, so class initialisation fails
        // and every later use of the class fails with it.
        PublicKey pub = null;
        try {
            byte[] tmp = Base64.getDecoder().decode(PUB_BASE64_STRING);
            pub = RSAUtils.getPublicKey(tmp);
        } catch (Exception e) {
            throw new RuntimeException("RSA密钥加载失败", e);
        }
        PUBLIC_KEY = pub;
    }

    /**
     * 按key的首字母顺序排列,以key=value的形式从小到大排列,
     * 然后每一个key=value以&符号链接起来，签名时排除sign参数。
     */
    private static final String sortParams(Map<String, String> params) {
        // 删除sign参数
        List<String> keys = new ArrayList<String>(params.keySet());
        // Removing from a copy of the key set leaves the caller's map untouched. Example: {b=2,
        // sign=x, a=1} gives "a=1&b=2", and a null value is written as "null".
        keys.remove("sign");
        // 排序
        Collections.sort(keys);
        String strs = "";
        int len = keys.size();
        for (int i = 0; i < len; i++) {
            String key = keys.get(i);
            strs += key + "=" + params.get(key);
            if (i < len - 1) {
                strs += "&";
            }
        }
        return strs;
    }

    /**
     * Any failure is printed and then rethrown as a RuntimeException that keeps the cause.
     */
    public static final String sign(String jsonText) {
        try {
            byte[] data = RSAUtils.encry(jsonText.getBytes(StandardCharsets.UTF_8), PUBLIC_KEY);
            return Base64.getEncoder().encodeToString(data);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("rsa加密失败", e);
        }
    }
}
