/*
 * Runs one text through AES, applet signing, Chinese detection, URL encoding, parameter joining, a
 * page limit and a date shift, printing each result.
 */
package com.brivitra.commons;

import com.brivitra.commons.page.Page;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The README's example: runs a few of the library's jobs on the text given as arguments.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // Arguments are joined with spaces; with none, a mixed Chinese and English default is
        // used.
        String text = args.length > 0 ? String.join(" ", args) : "会员卡 member card";
        String key = "0123456789abcdef";
        String encrypted = AESCryptoUtils.encrypt(key, text);
        System.out.println("AES encrypted:   " + encrypted);
        System.out.println("AES decrypted:   " + AESCryptoUtils.decrypt(key, encrypted));
        System.out.println("applet sign:     " + AppletVerifyUtils.sign("{\"text\":\"" + text + "\"}"));
        System.out.println("has Chinese:     " + CharUtils.isChinese(text));
        System.out.println("URL encoded:     " + HttpUtils.processUrl("http://example.com/" + text));
        Map<String, String> params = new LinkedHashMap<>();
        params.put("text", text);
        params.put("length", String.valueOf(text.length()));
        System.out.println("URL parameters:  " + ConvertUtils.mapToUrlParams(params));
        Page page = new Page();
        // The text length doubles as page number and day count: the default text has 15
        // characters, giving page 15 and a date 15 days ahead.
        page.setPageNumber(text.length());
        System.out.println("page " + text.length() + " limit:   " + page.getMysqlQueryCondition());
        System.out.println("in " + text.length() + " days:      " + DateUtils.dateOperation(text.length(), "day", new Date()));
    }
}
