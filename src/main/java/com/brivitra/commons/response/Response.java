package com.brivitra.commons.response;

/**
 * controller层返回的统一数据格式
 **/
@Deprecated
public interface Response<T> {
    /**
     * response 是否执行成功
     * @return 是否执行成功
     */
    boolean isSuccess();

    /**
     * response 错误码
     * @return 错误码
     */
    String getErrCode();

    /**
     * response 错误信息
     * @return 错误信息
     */
    String getErrMsg();

    /**
     * response 执行结果或错误描述
     * @return 执行结果或错误描述
     */
    Object getData();

    /**
     * response 执行结果或错误描述
     * @param varName 数据属性名
     * @return 执行结果或错误描述
     */
    Object getData(String varName);
}
