/*
 * Records one HTTP request for access logging. A constructor stamps a request number, the URI and
 * the parameters. execBegin then stores the start time and logs the request. execEnd stores the
 * end time, duration, efficiency label and result and logs the response. Both log lines print
 * toString, a hand-built JSON-like text of every field, and execBegin has to run before execEnd
 * for the duration to be meaningful.
 */
package com.brivitra.commons.log;

import com.alibaba.fastjson.JSONObject;
import com.brivitra.commons.RandomDigital;
import com.brivitra.commons.RequestUtils;

import java.text.SimpleDateFormat;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;

/**
 * 类姓名：AccessLogData
 * 类描述：日志实体及输出
 *
 */
@Deprecated
public class AccessLogData {

    /**
     * Same text as the logger name that LogbackFilter rejects.
     */
    public static final String ACCESS = "ACCESS";

    public static final String PAY = "PAY";

    /**
     * 请求开始时间
     */
    private long startTimeMillis;
    /**
     * 请求结束时间
     */
    private long endTimeMillis;
    /**
     * 执行耗时
     */
    private long execTime;
    /**
     * 执行效率
     */
    private String efficiency;

    /**
     * Set only by the two-argument constructor; toString prints it only when non-null.
     */
    private Object user;

    /**
     * 请求流水号
     */
    private String requestNO;
    /**
     * 请求地址
     */
    private String requestURI;
    /**
     * 请求参数
     */
    private String params;

    /**
     * 返回结果
     */
    private Object result;

    /**
     * 默认构造
     *
     * @param request
     * @param user
     */
    public AccessLogData(final HttpServletRequest request, final Object user) {
        this.user = user;
        // A yyyyMMddHHmmss timestamp taken at construction, followed by the output of
        // RandomDigital.randomNumber(20).
        requestNO = new SimpleDateFormat("yyyyMMddHHmmss").format(System.currentTimeMillis()) + RandomDigital.randomNumber(20);
        requestURI = request.getRequestURI();
        Map p = request.getParameterMap();
        // With no query or form parameters the raw body is logged instead; otherwise the parameter
        // map is serialized as JSON.
        if (p.size() < 1) {
            params = RequestUtils.forceReadRequestBody(request);
        } else {
            params = JSONObject.toJSONString(p);
        }
    }

    /**
     * 默认构造
     *
     * @param request
     */
    public AccessLogData(final HttpServletRequest request) {
        // Same steps as the two-argument constructor but leaves user null, so toString leaves out
        // the user field.
        requestNO = new SimpleDateFormat("yyyyMMddHHmmss").format(System.currentTimeMillis()) + RandomDigital.randomNumber(20);
        requestURI = request.getRequestURI();
        Map p = request.getParameterMap();
        if (p.size() < 1) {
            params = RequestUtils.forceReadRequestBody(request);
        } else {
            params = JSONObject.toJSONString(p);
        }
    }

    /**
     * 请求开始输出日志
     */
    public void execBegin(final Logger log) {
        startTimeMillis = System.currentTimeMillis();
        doPrintLog("request", log);
    }

    /**
     * 请求结束输出日志
     *
     * @param result
     * @param log
     */
    public void execEnd(final Object result, final Logger log) {
        endTimeMillis = System.currentTimeMillis();
        // Measured from the start time that execBegin stored: start 1000 and end 1250 give 250,
        // which RequestUtils.efficiency turns into the label; without execBegin the start is 0 and
        // the duration equals the current epoch time.
        execTime = endTimeMillis - startTimeMillis;
        efficiency = RequestUtils.efficiency(execTime);
        this.result = result;
        // Logged with the "response" tag so it pairs with the "request" line through the same
        // requestNO.
        doPrintLog("response", log);
    }

    /**
     * 输出日志
     *
     * @param op
     * @param log
     */
    private void doPrintLog(final String op, final Logger log) {
        log.info("【{}】=========>{}", op, this.toString());
    }

    @Override
    public String toString() {
        // params goes in unquoted: a parameter map is already JSON text there, while a raw body
        // appears exactly as read.
        return "{"
                + "\"requestNO\":\"" + requestNO + '\"'
                + ", \"requestURI\":\"" + requestURI + '\"'
                + (user != null ? ", \"user\":" + JSONObject.toJSONString(user) : "")
                + ", \"params\":" + params
                + ", \"startTimeMillis\":\"" + startTimeMillis + '\"'
                + ", \"endTimeMillis\":\"" + endTimeMillis + '\"'
                + ", \"execTime\":\"" + execTime + '\"'
                + ", \"efficiency\":\"" + efficiency + '\"'
                + ", \"result\":" + JSONObject.toJSONString(result)
                + '}';
    }

    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    public long getEndTimeMillis() {
        return endTimeMillis;
    }

    public Object getUser() {
        return user;
    }

    public String getRequestNO() {
        return requestNO;
    }

    public String getRequestURI() {
        return requestURI;
    }

    public String getParams() {
        return params;
    }

    public long getExecTime() {
        return execTime;
    }

    public String getEfficiency() {
        return efficiency;
    }

    public Object getResult() {
        return result;
    }
}
