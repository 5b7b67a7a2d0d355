package com.brivitra.commons.pipeline;

/**
 * 上下文对象接口
 *
 */
@Deprecated
public interface Context {
}
