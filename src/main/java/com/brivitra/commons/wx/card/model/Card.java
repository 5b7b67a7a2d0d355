/*
 * Deprecated type holding only a private card_type string, with no accessors.
 */
package com.brivitra.commons.wx.card.model;

@Deprecated
public class Card {
    private String card_type;


}
