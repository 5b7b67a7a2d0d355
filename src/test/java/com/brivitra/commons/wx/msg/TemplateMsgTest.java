/*
 * Checks that a TemplateMsg built with its Builder serializes through Jackson into WeChat's
 * template-message JSON. That JSON has touser, template_id and url, a value and color for each
 * keyword under data, and a miniprogram block. The test also shows that a MsgDataObj, whose keys
 * are added at run time, serializes under data in the same way as a data class with fixed fields.
 */
package com.brivitra.commons.wx.msg;

import com.brivitra.commons.wx.msg.model.Keyword3Data;
import com.brivitra.commons.wx.msg.model.Miniprogram;
import com.brivitra.commons.wx.msg.model.TemplateMsg;
import com.brivitra.commons.wx.msg.wxtmpmsg.MsgDataObj;
import com.brivitra.commons.wx.msg.wxtmpmsg.MsgParam;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class TemplateMsgTest {

    /**
     * Builds one keyword entry from its text and its display color.
     */
    private static MsgParam param(String value, String color) {
        MsgParam param = new MsgParam();
        param.setValue(value);
        param.setColor(color);
        return param;
    }

    @Test
    void templateMessageSerializesToWechatsShape() throws Exception {
        Keyword3Data data = new Keyword3Data();
        data.setKeyword1(param("100.00", "#173177"));
        data.setKeyword2(param("2026-12-17", "#000000"));
        Miniprogram miniprogram = new Miniprogram();
        miniprogram.setAppid("wxapp");
        miniprogram.setPagepath("pages/index");
        // The second setUrl passes a blank string, and the url assertion below requires the
        // builder to keep the first URL.
        TemplateMsg<Keyword3Data> msg = new TemplateMsg.Builder<>("openid1", "tpl1", data)
                .setUrl("http://shop.example/1").setUrl(" ").setMiniprogram(miniprogram).build();

        // Round-trips through a JsonNode, so fields are checked by their JSON names rather than by
        // getters.
        JsonNode json = new ObjectMapper().readTree(new ObjectMapper().writeValueAsString(msg));
        assertEquals("openid1", json.get("touser").asText());
        assertEquals("tpl1", json.get("template_id").asText());
        assertEquals("http://shop.example/1", json.get("url").asText());
        assertEquals("100.00", json.at("/data/keyword1/value").asText());
        assertEquals("#173177", json.at("/data/keyword1/color").asText());
        assertEquals("wxapp", json.at("/miniprogram/appid").asText());
        assertEquals("pages/index", json.at("/miniprogram/pagepath").asText());

        MsgDataObj dataObj = new MsgDataObj();
        dataObj.addMsgParam("first", param("hi", "#111111"));
        // The Builder's type parameter is inferred from the data object, which here is a
        // MsgDataObj.
        String objJson = new ObjectMapper().writeValueAsString(new TemplateMsg.Builder<>("o", "t", dataObj).build());
        assertEquals("hi", new ObjectMapper().readTree(objJson).at("/data/first/value").asText());
    }
}
