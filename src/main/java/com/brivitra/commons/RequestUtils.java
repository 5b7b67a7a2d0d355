/*
 * Reads a request body as text and sorts an elapsed time into three speed labels.
 */
package com.brivitra.commons;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 请求工具类
 */
@Deprecated
public class RequestUtils {

    private static final Logger log = LoggerFactory.getLogger(RequestUtils.class);

    /**
     * 读取请求体，没有时为""；未指定编码时按UTF-8读取
     */
    public static String forceReadRequestBody(HttpServletRequest request) {
        String charset = request.getCharacterEncoding() == null ? "UTF-8" : request.getCharacterEncoding();
        try {
            return IOUtils.toString(request.getInputStream(), charset);
        } catch (IOException e) {
            // A failed read is logged and returned as an empty string, so callers cannot tell it
            // from an empty body.
            log.error(e.getMessage(), e);
            return "";
        }
    }

    /**
     * 执行效率：1秒内为快，3秒内为中，其余为慢
     *
     * @param execTime 执行耗时(毫秒)
     */
    public static String efficiency(long execTime) {
        // Bounds are exclusive: 999 ms is fast, 1000 is medium and 3000 is slow.
        return execTime < 1000 ? "快" : execTime < 3000 ? "中" : "慢";
    }
}
