/*
 * Steps through a handler list, one handler per handleNext call, passing each handler the context
 * and this same chain so that it can continue the walk.
 */
package com.brivitra.commons.pipeline.impl;

import com.brivitra.commons.pipeline.Context;
import com.brivitra.commons.pipeline.Handler;
import com.brivitra.commons.pipeline.HandlerChain;

import java.util.List;

/**
 * 简单的阀链实现
 *
 * @param <C> 上下文对象类型
 * @param <E> 异常对象类型
 */
@Deprecated
public class SimpleHandlerChain<C extends Context, E extends Exception> implements HandlerChain<C, E> {

    /**
     * 阀列表
     */
    private List<Handler<C, E>> handlerList = null;
    /**
     * 查询阀列表的索引
     */
    private int index = 0;
    /**
     * 阀数量
     */
    private int size;

    protected SimpleHandlerChain(List<Handler<C, E>> handlerList) {
        this.handlerList = handlerList;
        this.size = handlerList.size();
    }

    @Override
    public void handleNext(C context) throws Exception {
        // The index moves forward before the handler runs, so a nested handleNext call reaches the
        // following handler; past the last one, calls do nothing.
        if (index < size) {
            Handler<C, E> handler = handlerList.get(index++);
            handler.handle(context, this);
        }
    }
}
