/*
 * Maps payment terminal kinds to a display label and a numeric code. Both lookups resolve a
 * constant from a code by scanning values() in declaration order and return null when nothing
 * matches.
 */
package com.brivitra.domain.shared.model;

import java.util.Objects;

/**
 * 支付的终端
 *
 */
@Deprecated
public enum PayTerminal {

    /**
     * Code 0 resolves to this constant rather than to null.
     */
    EMPTY("",0),

    PC_TERMINAL("pc收银台",1),
    ANDORID_TERMINAL("安卓",2),
    IOS_TERMINAL("IOS",3),
    API_TERMINAL("收银API",4),
    QRCODE_TERMINAL("二维码",5),
    LACARA_TERMINAL("拉卡拉",6),
    APPLET_TERMINAL("小程序",7),
    CHECKOUT_COUNTER_TERMINAL("点餐收银台",8),
    CHINAUMS_TERMINAL("银联商务pos",9),
    SCENIC_APPLET_TERMINAL("景区小程序",10),
    MBR_H5_TERMINAL("H5",11),
    HANDHELD_POS("手持pos",12),
    WX_CARD("微信卡券",13),
    ACCOUNT("记账",14),
    SELF_HELP_TERMINAL("自助收款机",15),
    DOUBLE_SCREEN_TERMINAL("双屏幕收款机",16);

    public final String name;
    public final int code;

    private PayTerminal(String name,int code) {
        this.name = name;
        this.code = code;
    }

    /**
     * A null value matches no constant, because Objects.equals with a boxed code and null is
     * false, so it returns null like an unknown code such as 17.
     */
    public static PayTerminal getPayTerminal(Integer value) {
        for (PayTerminal payTerminal : PayTerminal.values()){
            if(Objects.equals(payTerminal.code,value)) {
                return payTerminal;
            }
        }
        return null;
    }

    /**
     * Codes 0 to 16 resolve to a constant; any other int gives null.
     */
    public static PayTerminal getPayTerminalByCode(int code) {
        for (PayTerminal payTerminal : PayTerminal.values()){
            if(Objects.equals(payTerminal.code,code)) {
                return payTerminal;
            }
        }
        return null;
    }
}
