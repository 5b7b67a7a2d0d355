package com.brivitra.commons.wx.auth.model;

/**
 * Reuses the webpage token reply: the component calls answer with the same keys.
 */
@Deprecated
public class ComponentAccessTokenResp extends WebpageAccessTokenResp {
}
