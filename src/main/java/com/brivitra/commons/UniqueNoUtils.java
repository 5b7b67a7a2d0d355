/*
 * Produces numbers made of the current time, formatted with a date pattern, followed by a counter
 * formatted with a number pattern. The counter and the last time string are static and are updated
 * under the class lock. Calls within the same formatted time get increasing counters, and the
 * counter restarts at 1 when the time string changes.
 */
package com.brivitra.commons;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

/**
 * 根据当前系统时间加序号生成唯一号码的工具类
 *
 */
@Deprecated
public class UniqueNoUtils {

    private static final String DATE_PATTERN = "yyyyMMddHHmmss";
    private static final String NUMBER_PATTERN = "0000";
    /**
     * Last time string seen; the default pattern never produces this value, so the first call
     * starts the counter at 1.
     */
    private static String initTime = "1";
    private static int num = 1;

    /**
     * 通过时间按照指定的格式生成唯一号码
     *
     * @param numberPattern 数字格式化字符串
     * @param datePattern   时间格式化字符串
     */
    public static String generateUniqueNo(String numberPattern, String datePattern) {

        numberPattern = StringUtils.isBlank(numberPattern) ? NUMBER_PATTERN : numberPattern;
        datePattern = StringUtils.isBlank(datePattern) ? DATE_PATTERN : datePattern;


        NumberFormat nf = new DecimalFormat(numberPattern);
        String timestamp = "";
        synchronized (UniqueNoUtils.class) {
            String time = DateFormatUtils.format(new Date(), datePattern);
            // With the default patterns, two calls in the same second give T0001 then T0002, and
            // the next second starts at 0001 again; past 9999 the counter prints with five digits.
            num = initTime.equals(time) ? num + 1 : 1;
            timestamp = time + nf.format(num);
            initTime = time;
        }
        return timestamp;
    }

    public static String generateUniqueNo() {
        return generateUniqueNo(NUMBER_PATTERN, DATE_PATTERN);
    }

    /**
     * 通过时间按照指定的格式生成唯一号码带标题
     *
     * @param numberPattern 数字格式化字符串
     * @param datePattern   时间格式化字符串
     */
    public static String genUniqueNo(String title, String numberPattern, String datePattern) {
        String no = generateUniqueNo(numberPattern, datePattern);
        // The title is prefixed only when it is not blank.
        return StringUtils.isNotBlank(title) ? title + no : no;
    }

    public static String genUniqueNo(String title) {
        return genUniqueNo(title, NUMBER_PATTERN, DATE_PATTERN);
    }


}
