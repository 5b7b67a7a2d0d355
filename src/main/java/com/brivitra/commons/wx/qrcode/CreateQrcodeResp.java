/*
 * Adds a ticket, a Long expire_seconds and a url to the inherited error fields, which equals and
 * toString skip.
 */
package com.brivitra.commons.wx.qrcode;

import com.brivitra.commons.wx.model.WXBaseResp;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Deprecated
@Data
@ToString(callSuper = false)
@EqualsAndHashCode(callSuper = false)
public class CreateQrcodeResp extends WXBaseResp {

    private String ticket;
    private Long expire_seconds;
    private String url;
}
