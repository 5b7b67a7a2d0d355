/*
 * Logback level filter that rejects every event from the logger named exactly ACCESS and applies
 * normal level matching to all other events.
 */
package com.brivitra.commons.log;

import ch.qos.logback.classic.filter.LevelFilter;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.spi.FilterReply;

/**
 * 类姓名：LogbackFilter
 * 类描述：Logback输出日志过滤
 *
 */
@Deprecated
public class LogbackFilter extends LevelFilter {

    @Override
    public FilterReply decide(ILoggingEvent event) {
        if (event.getLoggerName().equals("ACCESS")) {
            return FilterReply.DENY;
        }
        return super.decide(event);
    }
}
