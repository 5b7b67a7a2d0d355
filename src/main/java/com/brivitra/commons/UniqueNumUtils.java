/*
 * Generates serial numbers from the current time plus a counter, retrying until a check supplied
 * by the caller accepts one. The check returns null to reject a candidate as a duplicate, or the
 * value to return.
 */
package com.brivitra.commons;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.function.Function;

import org.apache.commons.lang3.time.DateFormatUtils;

/**
 * <p>生成唯一流水号</p>
 *
 */
@Deprecated
public abstract class UniqueNumUtils {

    /**
     * 生成唯一流水号
     *
     * @param checkDuplicateFunc 检验重复功能
     * @return String
     */
    public static String generateNo(Function<String, String> checkDuplicateFunc) {
        NumberFormat nf = new DecimalFormat("000000000");
        String stampPattern = "yyyyMMddHHmmss";
        // A 14 digit time plus a 9 digit counter gives 23 characters.
        return getStamp(checkDuplicateFunc, nf, stampPattern);
    }

    public static String generate16No(Function<String, String> checkDuplicateFunc) {
        NumberFormat nf = new DecimalFormat("0000");
        // A 12 digit time plus a 4 digit counter gives 16 characters; the first attempt ends in
        // 0001.
        return getStamp(checkDuplicateFunc, nf, "yyMMddHHmmss");
    }

    private static String getStamp(Function<String, String> checkDuplicateFunc, NumberFormat nf, String stampPattern) {
        String operationNum;
        int num = 1;
        do {
            String time = DateFormatUtils.format(new Date(), stampPattern);
            operationNum = time + nf.format(num);

            // The counter starts at 1 on every call and the time is read again each round, so
            // calls share no state. The loop ends only when checkDuplicateFunc returns a non-null
            // value.
            num++;
            //校验是否重复
            operationNum = checkDuplicateFunc.apply(operationNum);
            //如果重复就继续生成,否者就返回流水号
        } while (operationNum == null);
        return operationNum;
    }
}
