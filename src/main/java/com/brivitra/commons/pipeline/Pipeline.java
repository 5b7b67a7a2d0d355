package com.brivitra.commons.pipeline;

import java.util.List;

/**
 * 管道接口
 *
 * @param <C> 上下文对象类型
 * @param <E> 异常对象类型
 */
@Deprecated
public interface Pipeline<C extends Context, E extends Exception> {

    /**
     * 取管道名称
     *
     * @return 管道名称
     */
    String getName();

    /**
     * 添加阀
     *
     * @param handler 处理器
     */
    void addValve(Handler<C, E> handler);

    /**
     * 删除阀
     *
     * @param handler 处理器
     */
    void removeValve(Handler<C, E> handler);

    /**
     * 获取阀列表
     *
     * @return 阀列表
     */
    List<Handler<C, E>> getValves();

    /**
     * 处理管道中的上下文对象
     *
     * @param context 上下文对象
     */
    void handle(C context) throws Exception;
}
