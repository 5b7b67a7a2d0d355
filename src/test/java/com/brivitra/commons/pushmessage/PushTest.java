/*
 * Checks the push helpers against the StandIns push server, using a BackEnd Spring context built
 * once for the class and closed after it. CjPushUtils posts a message for an xid, signed with an
 * MD5 over its fields and the app secret. HuaweiPushUtils gets an app token, keeps it for later
 * sends, and posts the message to each device token.
 */
package com.brivitra.commons.pushmessage;

import com.alibaba.fastjson.JSONObject;
import com.brivitra.commons.BackEnd;
import com.brivitra.stubs.StandIns;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import static org.junit.jupiter.api.Assertions.*;

class PushTest {

    private static AnnotationConfigApplicationContext context;

    @BeforeAll
    static void startBackEnd() throws Exception {
        // The first argument picks the upload system and the second is the local path.
        context = BackEnd.context("oss", "target");
    }

    @AfterAll
    static void stopBackEnd() {
        context.close();
    }

    @Test
    void cjPushSendsTheSignedMessageForTheXid() {
        context.getBean(CjPushUtils.class).sendSampleMessage("xid-1", "会员到账");
        JSONObject received = StandIns.push().cjReceived.get("xid-1");
        assertEquals("cj-app", received.getString("appid"));
        assertEquals("会员到账", received.getJSONObject("data").getString("payload"));
        // The signature is the upper-case MD5 of key=value pairs joined by &, in alphabetical key
        // order with data as compact JSON, followed by appsecret. Nonce and timestamp are taken
        // from what was received.
        String signed = "appid=cj-app&data={\"payload\":\"会员到账\",\"xid\":\"xid-1\"}&nonce=" + received.getString("nonce")
                + "&timestamp=" + received.getString("timestamp") + "&appsecret=cj-secret";
        assertEquals(DigestUtils.md5Hex(signed).toUpperCase(), received.getString("signature"));
    }

    @Test
    void cjPushWithoutSettingsSendsNothing() {
        int before = StandIns.push().cjReceived.size();
        // A CjPushUtils made outside Spring has no settings, so it fails on the missing appid
        // before sending anything.
        IllegalArgumentException missing = assertThrows(IllegalArgumentException.class,
                () -> new CjPushUtils().sendSampleMessage("xid-2", "x"));
        assertTrue(missing.getMessage().contains("appid"));
        assertEquals(before, StandIns.push().cjReceived.size());
    }

    @Test
    void huaweiPushFetchesATokenThenSendsToEachDevice() {
        HuaweiPushUtils huawei = context.getBean(HuaweiPushUtils.class);
        long tokensBefore = hwAppTokens();
        huawei.sendSampleMessage(new String[]{"device-a", "device-b"}, "积分变动");
        huawei.sendSampleMessage(new String[]{"device-c"}, "积分变动");
        // Two sends make only one token request, so the token from the first send is reused for
        // the second.
        assertEquals(1, hwAppTokens() - tokensBefore, "the second send reuses the token");
        assertTrue(StandIns.push().huaweiReceived.containsKey("device-c"));
        assertTrue(StandIns.push().huaweiTokens.containsValue("hw-app"));
        String payload = StandIns.push().huaweiReceived.get("device-b");
        assertEquals("积分变动", JSONObject.parseObject(payload).getJSONObject("hps").getJSONObject("msg").getString("body"));
        assertTrue(StandIns.push().huaweiReceived.containsKey("device-a"));

        // An empty device list and a list of more than 1000 devices are both refused.
        assertThrows(IllegalArgumentException.class, () -> huawei.sendSampleMessage(new String[0], "x"));
        assertThrows(IllegalArgumentException.class, () -> huawei.sendSampleMessage(new String[1001], "x"));
    }

    private static long hwAppTokens() {
        return StandIns.push().huaweiTokens.values().stream().filter("hw-app"::equals).count();
    }
}
