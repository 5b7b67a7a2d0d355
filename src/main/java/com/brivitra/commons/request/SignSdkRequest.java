/*
 * Carries the appid, signature, version and nonce sent by an SDK caller, with Bean Validation
 * constraints that reject null, empty or over-length values.
 */
package com.brivitra.commons.request;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;
import org.hibernate.validator.constraints.NotEmpty;

/**
 * Sdk签名相关参数
 */
@Data
@Deprecated
public class SignSdkRequest {

    @NotEmpty(message = "appid为空")
    @Size(max = 32, min = 0, message = "appid长度不符合规范")
    @NotNull(message = "appid为空")
    private String appid;

    @NotEmpty(message = "签名为空")
    @Size(max = 32, min = 0, message = "签名长度不符合规范")
    @NotNull(message = "签名为空")
    private String sign;

    @NotEmpty(message = "随机数不能为空")
    @Size(max = 8, min = 0, message = "版本号长度不符合规范")
    @NotNull(message = "随机数不能为空")
    private String version;

    /**
     * The nonce must be exactly 32 characters, while the other fields only have a maximum.
     */
    @NotEmpty(message = "随机数不能为空")
    @Size(max = 32, min = 32, message = "随机数长度不符合规范")
    @NotNull(message = "随机数不能为空")
    private String nonceStr;

}
