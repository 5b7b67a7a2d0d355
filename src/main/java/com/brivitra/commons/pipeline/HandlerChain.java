package com.brivitra.commons.pipeline;

/**
 * 模仿 Servlet中的 FilterChain
 * 阀对象接受管道对象与上下文对象，完成业务逻辑，调用chain.handleNext(context)即可
 *
 */
@Deprecated
public interface HandlerChain<C extends Context, E extends Exception> {

    /**
     * 调用下个阀对象处理
     *
     * @param context 上下文对象
     */
    void handleNext(C context) throws Exception;
}
