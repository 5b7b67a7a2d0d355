/*
 * Builds a string of n decimal digits from one shared SecureRandom; leading zeros are kept, and n
 * of 0 gives an empty string.
 */
package com.brivitra.commons;

import java.security.SecureRandom;

/**
 * 随机数字工具类
 */
@Deprecated
public class RandomDigital {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * n位随机数字
     */
    public static String randomNumber(int n) {
        StringBuilder sb = new StringBuilder(n);
        for (int i = 0; i < n; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }
}
