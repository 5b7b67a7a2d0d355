package com.brivitra.domain.shared.model;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * @Description: 补偿机的model
 */
@Deprecated
@Data
public class Compensator {

    /**
     *  经办业务
     */
    private String business;
    /**
     * 错误类名
     */
    private String errClass;
    /**
     * 错误信息
     */
    private String errMessage;
    /**
     * 发生错误时间
     */
    private LocalDateTime errTime;

}
