/*
 * Lists the client terminal kinds, each with a display label and a byte code. The codes are 1 to
 * 7, plus 50 and 51. getTerminalType looks up a constant by its own code and throws for an unknown
 * code. fromPayTerminal translates PayTerminal codes into these constants and returns null when
 * there is no match.
 */
package com.brivitra.domain.shared.model;

public enum ClientTerminalType {

    ANDROID_TERMINAL("安卓", (byte) 1),
    IOS_TERMINAL("苹果", (byte) 2),
    CASHIER_API_TERMINAL("收银台", (byte) 3),
    OPEN_API_TERMINAL("收银API", (byte) 4),
    QRCODE_TERMINAL("二维码", (byte) 5),
    LACARA_TERMINAL("拉卡拉", (byte) 6),
    APPLET_TERMINAL("小程序", (byte) 7),
    MERCHANT_TERMINAL("商户后台",(byte) 50),
    H5_TERMINAL("H5端",(byte) 51);

    /**
     * This field holds the display label, while the inherited name() still returns the constant's
     * identifier, such as "IOS_TERMINAL".
     */
    public final String name;
    public final Byte value;

    private ClientTerminalType(String name, byte value) {
        this.name = name;
        this.value = value;
    }

    /**
     * 获取 终端类型
     */
    public static ClientTerminalType getTerminalType(byte value) {
        // A linear scan in declaration order; for example, 50 returns MERCHANT_TERMINAL, while 8
        // finds no match and reaches the exception.
        for (ClientTerminalType terminalType : values()) {
            if (terminalType.value.byteValue() == value) {
                return terminalType;
            }
        }

        throw new IllegalArgumentException("终端类型不在范围内");
    }

    /**
     * The checks run in order, so if two PayTerminal codes were equal, the first branch would win.
     * No branch produces MERCHANT_TERMINAL or H5_TERMINAL.
     */
    public static ClientTerminalType fromPayTerminal(byte value) {
        if (value == PayTerminal.PC_TERMINAL.code) {
            return CASHIER_API_TERMINAL;
        } else if (value == PayTerminal.ANDORID_TERMINAL.code) {
            return ANDROID_TERMINAL;
        } else if (value == PayTerminal.IOS_TERMINAL.code) {
            return IOS_TERMINAL;
        } else if (value == PayTerminal.API_TERMINAL.code) {
            return OPEN_API_TERMINAL;
        } else if (value == PayTerminal.QRCODE_TERMINAL.code) {
            return QRCODE_TERMINAL;
        } else if (value == PayTerminal.LACARA_TERMINAL.code) {
            return LACARA_TERMINAL;
        }else if (value == PayTerminal.APPLET_TERMINAL.code) {
            return APPLET_TERMINAL;
        }
        else {
            // Unlike getTerminalType, an unmapped code returns null here instead of throwing, so
            // callers must check for null.
            return null;
        }
    }

}
