/*
 * Lombok bean of two strings, code and card_id.
 */
package com.brivitra.commons.wx.card.model;

import lombok.Data;

/**
 * 核销卡券的参数
 */
@Data
@Deprecated
public class ConsumerCodeReq {
    private String code;
    private String card_id;
}
