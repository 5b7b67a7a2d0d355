/*
 * Runs the WeChat helper utilities against local servers that StandIns.start() brings up once,
 * before any test runs. The app access token fetched in setup is shared, and the card, QR code and
 * upload tests reuse it. The tests cover app, user and component OAuth tokens, card code decrypt,
 * query and consume, QR code creation and logo upload. They also check how each helper reports a
 * failure: it may return null, an empty response object or an errcode field, or throw a
 * BaseException that carries WeChat's error code.
 */
package com.brivitra.commons.wx;

import com.brivitra.commons.exception.BaseException;
import com.brivitra.commons.wx.auth.WXAuthApiUtils;
import com.brivitra.commons.wx.auth.model.ApiAuthorizerTokenResp;
import com.brivitra.commons.wx.auth.model.AuthorizationInfo;
import com.brivitra.commons.wx.auth.model.ComponentAccessTokenReq;
import com.brivitra.commons.wx.auth.model.ComponentAccessTokenResp;
import com.brivitra.commons.wx.auth.model.ComponentRefreshTokenReq;
import com.brivitra.commons.wx.auth.model.WXUserinfoResp;
import com.brivitra.commons.wx.auth.model.WebpageAccessTokenResp;
import com.brivitra.commons.wx.card.WxCardUtils;
import com.brivitra.commons.wx.card.model.ConsumerCodeReq;
import com.brivitra.commons.wx.card.model.QueryCodeReq;
import com.brivitra.commons.wx.card.model.QueryCodeResp;
import com.brivitra.commons.wx.qrcode.CreateQrcodeReq;
import com.brivitra.commons.wx.qrcode.CreateQrcodeResp;
import com.brivitra.commons.wx.qrcode.WXQrcodeUtils;
import com.brivitra.commons.wx.upload.WxUploadUtils;
import com.brivitra.stubs.StandIns;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class WechatTest {

    /**
     * Set once in startStandIns and read by every test, so each test depends on that setup having
     * succeeded.
     */
    private static String accessToken;

    @BeforeAll
    static void startStandIns() throws Exception {
        // The servers must be listening before any WXAuthApiUtils call, including the token fetch
        // just below.
        StandIns.start();
        accessToken = WXAuthApiUtils.getAccessToken("wx-app", "app-secret");
    }

    @Test
    void accessTokensForTheAppAndForAUser() {
        // The token from setup must be at least 50 characters long, and the assertion message
        // prints it if it is shorter.
        assertTrue(accessToken.length() >= 50, accessToken);
        // An empty secret yields null rather than an exception.
        assertNull(WXAuthApiUtils.getAccessToken("wx-app", ""));

        WebpageAccessTokenResp user = WXAuthApiUtils.userAccesstokenForPublicNumber("wx-app", "app-secret", "code-1");
        assertNotNull(user.getAccess_token());
        assertTrue(user.getOpenid().startsWith("o"));
        // A blank code gives back an empty response equal to a freshly built one, so this check
        // depends on WebpageAccessTokenResp comparing by value.
        assertEquals(new WebpageAccessTokenResp(), WXAuthApiUtils.userAccesstokenForPublicNumber("wx-app", "app-secret", ""));

        WXUserinfoResp info = WXAuthApiUtils.userinfoForWebpageAccessToken(user.getAccess_token(), user.getOpenid());
        assertEquals(user.getOpenid(), info.getOpenid());
        assertNotNull(info.getNickname());
        // An unknown access token does not throw here, and WeChat's error code 40001 comes back in
        // the response's errcode.
        assertEquals(40001, WXAuthApiUtils.userinfoForWebpageAccessToken("unknown", user.getOpenid()).getErrcode());
    }

    @Test
    void componentCodeAndRefreshTokenCalls() {
        ComponentAccessTokenReq byCode = new ComponentAccessTokenReq();
        byCode.setAppid("wx-app");
        byCode.setCode("code-2");
        byCode.setComponent_appid("wx-component");
        byCode.setComponent_access_token("component-token");
        ComponentAccessTokenResp first = WXAuthApiUtils.userAccesstokenForComponentByCode(byCode);
        assertNotNull(first.getAccess_token());

        ComponentRefreshTokenReq refresh = new ComponentRefreshTokenReq();
        refresh.setAppid("wx-app");
        refresh.setComponent_appid("wx-component");
        refresh.setComponent_access_token("component-token");
        // The refresh token from the first exchange feeds the refresh call, so these two calls
        // must run in this order.
        refresh.setRefresh_token(first.getRefresh_token());
        ComponentAccessTokenResp refreshed = WXAuthApiUtils.userAccesstokenForComponentByRefreshToken(refresh);
        assertEquals(first.getOpenid(), refreshed.getOpenid());
        // Refreshing keeps the same openid but must issue a different access token.
        assertNotEquals(first.getAccess_token(), refreshed.getAccess_token());

        AuthorizationInfo authorization = WXAuthApiUtils.authorizationInfoForComponent("wx-component", "component-token", "auth-code")
                .getAuthorization_info();
        assertTrue(authorization.getAuthorizer_appid().startsWith("wx"));
        // The authorization must list two function scopes, and the first must be in category 1.
        assertEquals(2, authorization.getFunc_info().size());
        assertEquals(1, authorization.getFunc_info().get(0).getFuncscope_category().getId());

        ApiAuthorizerTokenResp authorizer = WXAuthApiUtils.refreshAuthorizerTokenForComponent("wx-component", "component-token",
                authorization.getAuthorizer_appid(), authorization.getAuthorizer_refresh_token());
        // The authorizer refresh token comes back unchanged, and an access token is present.
        assertEquals(authorization.getAuthorizer_refresh_token(), authorizer.getAuthorizer_refresh_token());
        assertNotNull(authorizer.getAuthorizer_access_token());
    }

    @Test
    void cardCodesAreDecryptedQueriedAndConsumedOnce() {
        // The encrypted form is built as plain Base64 of the code, and decryptCode must return the
        // original digits.
        String encrypted = Base64.getEncoder().encodeToString("812345678".getBytes(StandardCharsets.UTF_8));
        assertEquals("812345678", WxCardUtils.decryptCode(accessToken, encrypted).getCode());

        // The code must be consumable before consuming, and the consume request takes its card id
        // from this query.
        QueryCodeResp query = WxCardUtils.queryCode(accessToken, new QueryCodeReq.QueryCodeReqBuild("812345678").build());
        assertTrue(query.getCan_consume());
        ConsumerCodeReq consume = new ConsumerCodeReq();
        consume.setCode("812345678");
        consume.setCard_id(query.getCard().getCard_id());
        assertNotNull(WxCardUtils.consumerCode(accessToken, consume).getOpenid());
        // Querying again, this time with the card id, must show the code as CONSUMED.
        QueryCodeResp consumed = WxCardUtils.queryCode(accessToken, new QueryCodeReq.QueryCodeReqBuild("812345678").setCard_id("p-card-1").build());
        assertEquals("CONSUMED", consumed.getUser_card_status());
        assertEquals("p-card-1", consumed.getCard().getCard_id());

        // A second consume of the same code throws a BaseException whose code is WeChat's errcode
        // as a string.
        BaseException again = assertThrows(BaseException.class, () -> WxCardUtils.consumerCode(accessToken, consume));
        assertEquals("40099", again.getCode());
        // An unknown token fails with 40001, and WeChat's error text is carried in the exception
        // message.
        BaseException unknown = assertThrows(BaseException.class, () -> WxCardUtils.decryptCode("unknown-token", encrypted));
        assertEquals("40001", unknown.getCode());
        assertTrue(unknown.getMessage().contains("invalid credential"));

        // getCardDetail returns raw JSON text rather than a parsed object, so the check is a
        // substring match.
        assertTrue(WxCardUtils.getCardDetail(accessToken, "p-card-1").contains("\"id\":\"p-card-1\""));
    }

    @Test
    void qrcodesForANumericAndAStringScene() {
        // The arguments are expiry seconds, action name and scene id, and the reply echoes the
        // expiry, here 100000.
        CreateQrcodeResp numeric = WXQrcodeUtils.createQrcode(accessToken, new CreateQrcodeReq(100000L, CreateQrcodeReq.ActionName.QR_SCENE, 171L));
        assertEquals(100000L, numeric.getExpire_seconds());
        assertNotNull(numeric.getTicket());
        assertTrue(numeric.getUrl().startsWith("http://weixin.qq.com/q/"));

        // A string scene uses QR_STR_SCENE, and a different scene must get a different ticket.
        CreateQrcodeResp text = WXQrcodeUtils.createQrcode(accessToken, new CreateQrcodeReq(600L, CreateQrcodeReq.ActionName.QR_STR_SCENE, "shop-9"));
        assertNotEquals(numeric.getTicket(), text.getTicket());
        assertEquals(600L, text.getExpire_seconds());
    }

    @Test
    void logoUploadReturnsTheWechatUrlOfItsBytesAndRetriesARefusal() {
        byte[] logo = "PNG logo bytes".getBytes(StandardCharsets.UTF_8);
        // Seeds the OSS server directly with a bucket and an object, so the upload can fetch the
        // logo over HTTP on OSS_PORT.
        StandIns.oss().buckets.add("logos");
        StandIns.oss().objects.put("logos/logo.png", logo);
        String logoUrl = "http://127.0.0.1:" + StandIns.OSS_PORT + "/logos/logo.png";
        // The returned URL embeds the MD5 hex of the logo bytes, which shows that the bytes
        // fetched from the URL are the ones sent to WeChat.
        assertEquals("http://mmbiz.qpic.cn/mmbiz/" + DigestUtils.md5Hex(logo) + "/0", WxUploadUtils.uploadWxLogo(accessToken, logoUrl));

        // A logo URL that answers 204 with no body gives null, and no upload is made.
        assertNull(WxUploadUtils.uploadWxLogo(accessToken, "http://control.deploy.example/status/204"));

        // The counter is compared as a difference because it already counts the earlier upload in
        // this test.
        int before = StandIns.wechat().uploadAttempts.get();
        // WeChat refuses uploads made with a token like this one, which the counter check below
        // relies on.
        String unknownToken = "UNKNOWN_" + "x".repeat(60);
        assertThrows(BaseException.class, () -> WxUploadUtils.uploadWxLogo(unknownToken, logoUrl));
        // The refused upload is attempted four times in all before BaseException is thrown.
        assertEquals(4, StandIns.wechat().uploadAttempts.get() - before);
    }
}
