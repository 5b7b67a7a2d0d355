/*
 * Empty deprecated class with no fields or behaviour at all.
 */
package com.brivitra.commons.wx.card.model;

@Deprecated
public class CardAdvancedInfo {

}
