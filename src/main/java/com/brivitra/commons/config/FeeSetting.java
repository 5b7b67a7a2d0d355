/*
 * Reads the fee-rate settings for two payment channels from JVM system properties. The String
 * constants are read once, when the class is first initialised, so a property set later is not
 * seen through them. The two getters read the property again on each call and turn it into a
 * number, returning null instead of throwing.
 */
package com.brivitra.commons.config;

import java.math.BigDecimal;

/**
 * 封装系统属性中关于费率的设置
 */
public class FeeSetting {
    public static final String MYBANK_DEFAULT_FEE_KEY = "mybank.fee.default";
    public static final String MYBANK_FEE_TOPLIMIT_KEY = "mybank.fee.toplimit";
    public static final String MYBANK_FEE_LOWLIMIT_KEY = "mybank.fee.lowlimit";

    public static final String LAKALA_DEFAULT_FEE_KEY = "lakala.poly.fee.default";
    public static final String LAKALA_FEE_TOPLIMIT_KEY = "lakala.poly.fee.toplimit";
    public static final String LAKALA_FEE_LOWLIMIT_KEY = "lakala.poly.fee.lowlimit";

    /**
     * Each of these six constants is null when its property was unset at class initialisation, so
     * callers must check for null before parsing.
     */
    public static final String MYBANK_DEFAULT_FEE = System.getProperty(MYBANK_DEFAULT_FEE_KEY);
    public static final String MYBANK_FEE_TOPLIMIT = System.getProperty(MYBANK_FEE_TOPLIMIT_KEY);
    public static final String MYBANK_FEE_LOWLIMIT = System.getProperty(MYBANK_FEE_LOWLIMIT_KEY);

    public static final String LAKALA_DEFAULT_FEE = System.getProperty(LAKALA_DEFAULT_FEE_KEY);
    public static final String LAKALA_FEE_TOPLIMIT = System.getProperty(LAKALA_FEE_TOPLIMIT_KEY);
    public static final String LAKALA_FEE_LOWLIMIT = System.getProperty(LAKALA_FEE_LOWLIMIT_KEY);


    public static final Float getFloatSetting(String key){
        try {
            // A missing property or a non-numeric one ends up in the catch and gives null; for
            // example "0.38" gives 0.38f and "abc" gives null.
            return new Float(System.getProperty(key));
        } catch (Exception e) {
            return null;
        }
    }

    public static final BigDecimal getBigDecimalSetting(String key){
        try {
            // Same contract as the Float version, but the decimal text is kept exactly, so
            // "0.0038" does not pick up binary rounding.
            return new BigDecimal(System.getProperty(key));
        } catch (Exception e) {
            return null;
        }
    }
}
