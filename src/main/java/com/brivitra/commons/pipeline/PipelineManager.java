package com.brivitra.commons.pipeline;

import java.util.Iterator;

/**
 * 管理多个管道接口
 */
@Deprecated
public interface PipelineManager<P extends Pipeline> {

    /**
     * 添加管道
     *
     * @param pipeline 管道
     */
    void addPipeline(P pipeline);

    /**
     * 删除管道
     *
     * @param name 管道名称
     */
    void removePipeline(String name);

    /**
     * 获取指定名称的管道
     *
     * @param name 管道名称
     * @return 管道对象
     */
    P getPipeline(String name);

    /**
     * 取管道名称迭代器
     *
     * @return 管道名称迭代器
     */
    Iterator names();

    /**
     * 取管道迭代器
     *
     * @return 管道迭代器
     */
    Iterator pipelines();
}
