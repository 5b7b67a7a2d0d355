/*
 * Shifts a date by a signed amount of one named unit: the unit word picks a Calendar field, and
 * Calendar.add does the arithmetic in the default time zone. Unit words match exactly and
 * case-sensitively.
 */
package com.brivitra.commons;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具类
 */
@Deprecated
public class DateUtils {

    /**
     * 日期加减
     *
     * @param amount 数量，负数为减
     * @param unit   second, minute, hour, day, month, year
     * @param date   日期
     */
    public static Date dateOperation(int amount, String unit, Date date) {
        int field;
        switch (unit) {
            case "second": field = Calendar.SECOND; break;
            case "minute": field = Calendar.MINUTE; break;
            case "hour": field = Calendar.HOUR_OF_DAY; break;
            case "day": field = Calendar.DAY_OF_MONTH; break;
            case "month": field = Calendar.MONTH; break;
            case "year": field = Calendar.YEAR; break;
            default: throw new IllegalArgumentException("unknown unit: " + unit);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // add carries into larger fields and clamps the day, so one month after January 31 lands
        // on February's last day.
        calendar.add(field, amount);
        return calendar.getTime();
    }
}
