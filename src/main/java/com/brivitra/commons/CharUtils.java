package com.brivitra.commons;

/**
 * 字符工具类
 */
@Deprecated
public class CharUtils {

    /**
     * 是否包含中文字符
     *
     * @param str 文本
     * @return 含有中文(CJK)字符时为true
     */
    public static boolean isChinese(String str) {
        return str != null && str.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN);
    }
}
