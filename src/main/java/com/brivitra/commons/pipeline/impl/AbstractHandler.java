package com.brivitra.commons.pipeline.impl;

import com.brivitra.commons.pipeline.Context;
import com.brivitra.commons.pipeline.Handler;
import com.brivitra.commons.pipeline.HandlerChain;

/**
 * 抽象处理器
 *
 * @param <C> 上下文对象类型
 * @param <E> 异常对象类型
 */
@Deprecated
public abstract class AbstractHandler<C extends Context, E extends Exception> implements Handler<C, E> {

    /**
     * 阀名称
     */
    protected String name;

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The chain continues when doHandle returns true. A skipped handler passes the context straight
     * on to the next handler.
     */
    @Override
    public void handle(C context, HandlerChain<C, E> chain) throws Exception {
        if (!this.isSkip(context)) {
            if (this.doHandle(context)) {
                chain.handleNext(context);
            }
        } else {
            chain.handleNext(context);
        }
    }

    /**
     * 作具体及阀业务处理
     *
     * @param context 上下文对象
     * @return boolean 是否执行处理链
     * @throws Exception
     */
    protected abstract boolean doHandle(C context) throws Exception;

    /**
     * 是否跳过处理
     *
     * @param context 上下文对象
     * @return 是否跳过的标记
     */
    protected abstract boolean isSkip(C context);

}
