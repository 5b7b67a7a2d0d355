/*
 * Checks AccessLogData and LogbackFilter. AccessLogData captures a request's parameters, a request
 * number, an optional user map and the call's timing. LogbackFilter is used to keep the ACCESS
 * logger's events out of an appender. Parameters are logged as a JSON map of value arrays when the
 * request has any, otherwise as the raw body, and otherwise as an empty string.
 */
package com.brivitra.commons.log;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.spi.LoggingEvent;
import ch.qos.logback.core.spi.FilterReply;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.mock.web.MockHttpServletRequest;

import static org.junit.jupiter.api.Assertions.*;

class AccessLogTest {

    /**
     * Logger named by AccessLogData.ACCESS, handed to execBegin and execEnd.
     */
    private static final Logger log = LoggerFactory.getLogger(AccessLogData.ACCESS);

    @Test
    void logsParametersAsJsonOrTheBodyAndTimesTheCall() {
        MockHttpServletRequest request = new MockHttpServletRequest("POST", "/pay");
        request.addParameter("orderNo", "A1");
        AccessLogData data = new AccessLogData(request, Map.of("name", "tom"));
        assertEquals("{\"orderNo\":[\"A1\"]}", data.getParams());
        // The request number is exactly 34 decimal digits.
        assertTrue(data.getRequestNO().matches("\\d{34}"), data.getRequestNO());

        // execBegin must run before execEnd; the check needs both timestamps set, with start
        // positive and end not earlier than start.
        data.execBegin(log);
        data.execEnd("ok", log);
        assertTrue(data.getEndTimeMillis() >= data.getStartTimeMillis() && data.getStartTimeMillis() > 0);
        // Begin and end called back to back rate as fast.
        assertEquals("快", data.getEfficiency());
        assertTrue(data.toString().contains("\"user\":{\"name\":\"tom\"}"), data.toString());

        MockHttpServletRequest bodyRequest = new MockHttpServletRequest("POST", "/pay");
        bodyRequest.setContent("{\"remark\":\"会员\"}".getBytes(StandardCharsets.UTF_8));
        AccessLogData bodyData = new AccessLogData(bodyRequest);
        assertEquals("{\"remark\":\"会员\"}", bodyData.getParams());
        // A record built without a user map leaves the user key out of its JSON.
        assertFalse(bodyData.toString().contains("\"user\""));
        assertEquals("", new AccessLogData(new MockHttpServletRequest("GET", "/")).getParams());
    }

    @Test
    void filterDeniesTheAccessLoggerAndLeavesTheRestToTheLevel() {
        LogbackFilter filter = new LogbackFilter();
        filter.setLevel(Level.INFO);
        filter.setOnMatch(FilterReply.ACCEPT);
        filter.setOnMismatch(FilterReply.DENY);
        filter.start();
        LoggerContext context = new LoggerContext();
        // ACCESS events are denied even at the matching level. Other loggers follow the exact
        // level match: INFO matches and gets onMatch, while WARN does not and gets onMismatch.
        assertEquals(FilterReply.DENY, filter.decide(event(context, "ACCESS", Level.INFO)));
        assertEquals(FilterReply.ACCEPT, filter.decide(event(context, "PAY", Level.INFO)));
        assertEquals(FilterReply.DENY, filter.decide(event(context, "PAY", Level.WARN)));
    }

    private static LoggingEvent event(LoggerContext context, String logger, Level level) {
        return new LoggingEvent(null, context.getLogger(logger), level, "message", null, null);
    }
}
