package com.brivitra.commons.pipeline;

/**
 * 管道中阀对象接口
 *
 * @param <C> 上下文对象类型
 * @param <E> 异常对象类型
 */
@Deprecated
public interface Handler<C extends Context, E extends Exception> {

    /**
     * 获取阀的名称
     *
     * @return 阀的名称
     */
    String getName();

    /**
     * 处理处理管道中的请求
     *
     * @param context 上下文对象
     * @param chain 管道对象
     */
    void handle(C context, HandlerChain<C, E> chain) throws Exception;
}
