/*
 * Maps a User-Agent string to one of four client environments, each with a fixed lowercase name.
 * ofUA returns OTHER_BROWSER for blank or unmatched input.
 */
package com.brivitra.domain.shared.model;

import org.apache.commons.lang3.StringUtils;

@Deprecated
public enum BrowserType {

    WX_BROWSER("wx_pay_browser"),

    ALI_BROWSER("ali_pay_browser"),

    BEST_BROWSER("bestpay_browser"),

    OTHER_BROWSER("other_browser");

    private String name;

    BrowserType(String name) {
        this.name = name;
    }

    public String getName(){
        return this.name;
    }

    /**
     * @description 根据 User-Agent 判断浏览器类型。
     * @param ua User-Agent。
     * @return 返回对应枚举。
     */
    public static BrowserType ofUA(String ua){
        if(StringUtils.isBlank(ua)) return OTHER_BROWSER;

        // The checks run in this order, so a UA containing both "MicroMessenger" and "AliApp"
        // gives WX_BROWSER.
        if(ua.contains("MicroMessenger"))
            return WX_BROWSER;
        else if(ua.contains("AliApp"))
            return ALI_BROWSER;
        else if(ua.contains("Bestpay"))
            return BEST_BROWSER;
        return OTHER_BROWSER;
    }
}
