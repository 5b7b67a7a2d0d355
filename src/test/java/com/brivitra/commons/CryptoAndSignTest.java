package com.brivitra.commons;

import com.brivitra.commons.request.SignSdkRequest;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;
import org.springframework.mock.web.MockHttpServletResponse;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Exercises the AES round trip, block-wise applet signing, validateSign's refusal codes written to
 * the response, and SignSdkRequest's nonce length rule.
 */
class CryptoAndSignTest {

    @Test
    void aesDecryptsWhatItEncryptedOnlyWithTheSameKey() throws Exception {
        String encrypted = AESCryptoUtils.encrypt("0123456789abcdef", "会员卡 card");
        assertEquals("会员卡 card", AESCryptoUtils.decrypt("0123456789abcdef", encrypted));
        // A wrong key may throw or return other text; either way the plain text must not come
        // back, so an exception counts as null.
        String withWrongKey;
        try {
            withWrongKey = AESCryptoUtils.decrypt("fedcba9876543210", encrypted);
        } catch (Exception e) {
            withWrongKey = null;
        }
        assertNotEquals("会员卡 card", withWrongKey);

        // 1,800 characters check that long text round-trips too.
        String longText = "会员卡 card ".repeat(200);
        assertEquals(longText, AESCryptoUtils.decrypt("0123456789abcdef", AESCryptoUtils.encrypt("0123456789abcdef", longText)));
    }

    @Test
    void appletSignEncryptsEveryBlockOfALongJson() {
        String json = "{\"text\":\"" + "x".repeat(300) + "\"}";
        byte[] signed = Base64.getDecoder().decode(AppletVerifyUtils.sign(json));
        // The JSON is 300 x's plus 11 wrapper bytes, 311 in all, and ceiling division (311 + 116)
        // / 117 gives 3 blocks.
        int blocks = (json.getBytes(StandardCharsets.UTF_8).length + 116) / 117;
        assertEquals(3, blocks);
        // Each block encrypts to 128 bytes, so three blocks give 384; 128 bytes match a 1024-bit
        // modulus.
        assertEquals(blocks * 128, signed.length);
        // Even two bytes of JSON fill one whole 128-byte block.
        assertEquals(128, Base64.getDecoder().decode(AppletVerifyUtils.sign("{}")).length);
    }

    @Test
    void signSdkAcceptsACorrectSignAndWritesTheCodeOfEachRefusal() throws Exception {
        Map<String, String[]> params = new HashMap<>();
        params.put("appid", new String[]{"app1"});
        params.put("nonce", new String[]{"n1"});
        // Expected sign: the uppercase MD5 of the parameters joined in name order with &, then
        // appsecret and the secret; the sign entry itself is left out.
        params.put("sign", new String[]{DigestUtils.md5Hex("appid=app1&nonce=n1&appsecret=secret").toUpperCase()});
        assertTrue(SignSdkUtils.validateSign(new MockHttpServletResponse(), params, "app1", "secret"));

        // Captures SignSdkUtils' logback events so the refusal's log can be searched.
        ListAppender<ILoggingEvent> logged = new ListAppender<>();
        logged.start();
        ((Logger) LoggerFactory.getLogger(SignSdkUtils.class)).addAppender(logged);
        // A wrong secret makes the signs differ and is refused with 201.
        assertRefused("201", params, "app1", "other-secret");
        String systemSign = DigestUtils.md5Hex("appid=app1&nonce=n1&appsecret=other-secret").toUpperCase();
        assertFalse(logged.list.stream().anyMatch(event -> event.getFormattedMessage().contains(systemSign)), "the expected sign is not logged");
        ((Logger) LoggerFactory.getLogger(SignSdkUtils.class)).detachAppender(logged);

        // An appid other than the expected one, or none at all as below, is refused with 311.
        assertRefused("311", params, "app2", "secret");
        params.remove("appid");
        assertRefused("311", params, "app1", "secret");
        // No parameters at all gives 300.
        assertRefused("300", new HashMap<>(), "app1", "secret");
    }

    /**
     * Checks both the false result and that the body holds the quoted code with success false.
     */
    private static void assertRefused(String code, Map<String, String[]> params, String appId, String secret) throws Exception {
        MockHttpServletResponse response = new MockHttpServletResponse();
        assertFalse(SignSdkUtils.validateSign(response, params, appId, secret));
        String body = response.getContentAsString(StandardCharsets.UTF_8);
        assertTrue(body.contains("\"" + code + "\"") && body.contains("\"success\":false"), body);
    }

    @Test
    void signSdkRequestRefusesANonceThatIsNot32Characters() {
        SignSdkRequest request = new SignSdkRequest();
        request.setAppid("app1");
        request.setSign("S");
        request.setVersion("1.0");
        // appid, sign and version are set, so the short nonce is the single violation.
        request.setNonceStr("short");
        Set<ConstraintViolation<SignSdkRequest>> violations =
                Validation.buildDefaultValidatorFactory().getValidator().validate(request);
        assertEquals(1, violations.size());
        assertEquals("随机数长度不符合规范", violations.iterator().next().getMessage());
        // Exactly 32 characters passes.
        request.setNonceStr("x".repeat(32));
        assertTrue(Validation.buildDefaultValidatorFactory().getValidator().validate(request).isEmpty());
    }
}
