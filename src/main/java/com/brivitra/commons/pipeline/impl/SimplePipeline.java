/*
 * Keeps a named, ordered list of handlers and runs a context through them. Each handle call builds
 * a fresh SimpleHandlerChain over the current list, so chain position is never shared between
 * runs, and later handlers run only when the earlier ones call handleNext.
 */
package com.brivitra.commons.pipeline.impl;

import com.brivitra.commons.pipeline.Context;
import com.brivitra.commons.pipeline.Handler;
import com.brivitra.commons.pipeline.Pipeline;

import java.util.ArrayList;
import java.util.List;

/**
 * 管道基础实现类
 *
 * @param <C> 上下文对象类型
 * @param <E> 异常对象类型
 */
@Deprecated
public class SimplePipeline<C extends Context, E extends Exception> implements Pipeline<C, E> {

    /**
     * 管道名称
     */
    private String name;

    /**
     * 阀队列
     */
    private List<Handler<C, E>> handlerList = new ArrayList<>(5);

    public void setHandlerList(List<Handler<C, E>> handlerList) {
        this.handlerList = handlerList;
    }

    @Override
    public void addValve(Handler<C, E> handler) {
        this.handlerList.add(handler);
    }

    @Override
    public void removeValve(Handler<C, E> handler) {
        // List.remove(Object) drops only the first handler equal to the argument and does nothing
        // if none matches.
        this.handlerList.remove(handler);
    }

    @Override
    public List<Handler<C, E>> getValves() {
        // Returns the stored list itself, so callers' changes to it alter this pipeline.
        return handlerList;
    }

    @Override
    public void handle(C context) throws Exception {
        SimpleHandlerChain<C, E> chain = new SimpleHandlerChain<>(this.getValves());
        chain.handleNext(context);
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
