/*
 * Adds one code string to the inherited error fields, which equals and toString leave out.
 */
package com.brivitra.commons.wx.card.model;

import com.brivitra.commons.wx.model.WXBaseResp;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 解码后的卡券code
 */
@Data
@ToString(callSuper = false)
@EqualsAndHashCode(callSuper = false)
@Deprecated
public class DecryptCodeResp extends WXBaseResp {
    private String code;
}
