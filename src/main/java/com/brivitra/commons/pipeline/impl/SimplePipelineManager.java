/*
 * Stores pipelines in a HashMap keyed by each pipeline's name, so callers can register, look up,
 * remove and iterate them by name; both iterators follow HashMap order, not insertion order.
 */
package com.brivitra.commons.pipeline.impl;

import com.brivitra.commons.pipeline.Context;
import com.brivitra.commons.pipeline.PipelineManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 按名称管理多个管道
 *
 * @param <C> 上下文对象
 * @param <E> 异常对象
 */
@Deprecated
public class SimplePipelineManager<C extends Context, E extends Exception> implements PipelineManager<SimplePipeline<C, E>> {

    /**
     * 管道MAP，key管道名称，Pipeline管道对象
     */
    protected Map<String, SimplePipeline<C, E>> pipeMap = new HashMap<>();

    public void setPipeMap(Map<String, SimplePipeline<C, E>> pipeMap) {
        this.pipeMap = pipeMap;
    }

    @Override
    public void addPipeline(SimplePipeline<C, E> pipeline) {
        // The name is read once at insert time, so a second pipeline with the same name replaces
        // the first, and renaming a pipeline later does not move its key.
        pipeMap.put(pipeline.getName(), pipeline);
    }

    @Override
    public void removePipeline(String name) {
        pipeMap.remove(name);
    }

    @Override
    public SimplePipeline<C, E> getPipeline(String name) {
        // Returns null for an unknown name.
        return pipeMap.get(name);
    }

    @Override
    public Iterator names() {
        return pipeMap.keySet().iterator();
    }

    @Override
    public Iterator pipelines() {
        return pipeMap.values().iterator();
    }

}
