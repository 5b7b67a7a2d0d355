/*
 * Six digits from RandomDigital, returned as a string so leading zeros survive.
 */
package com.brivitra.commons;

/**
 * 短信验证码
 */
@Deprecated
public class RandomNum {

    /**
     * 六位随机数字验证码
     */
    public static String getCode() {
        return RandomDigital.randomNumber(6);
    }
}
