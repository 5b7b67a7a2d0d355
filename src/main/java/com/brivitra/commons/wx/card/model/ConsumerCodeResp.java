/*
 * Consume-call response that reuses every QueryCodeResp field and adds none.
 */
package com.brivitra.commons.wx.card.model;

@Deprecated
public class ConsumerCodeResp extends QueryCodeResp {
}
