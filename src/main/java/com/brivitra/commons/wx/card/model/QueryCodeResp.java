/*
 * Response to a card-code query: the card's id and begin and end times, the owner's openid,
 * whether the code can be consumed, and its status.
 */
package com.brivitra.commons.wx.card.model;

import com.brivitra.commons.wx.model.WXBaseResp;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString(callSuper = false)
@EqualsAndHashCode(callSuper = false)
@Deprecated
public class QueryCodeResp extends WXBaseResp {
    private Card card;
    private String openid;
    private Boolean can_consume;
    private String user_card_status;


    @Data
    @ToString(callSuper = false)
    @EqualsAndHashCode(callSuper = false)
    public static class Card{
        private String card_id;
        private Date begin_time;
        private Date end_time;
    }

}
