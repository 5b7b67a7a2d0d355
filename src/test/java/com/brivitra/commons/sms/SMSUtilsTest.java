/*
 * Runs SMSUtils against a Redis server on the local default port, so the tests need one running. A
 * code is a six-digit string. Saving it writes a hash under the phone number holding the code and
 * a 14-digit time, with an expiry of at most 900 seconds. That saved entry blocks a new send and
 * serves codeCheck until cleanCode removes it.
 */
package com.brivitra.commons.sms;

import com.brivitra.commons.RandomDigital;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.data.redis.connection.lettuce.LettuceConnectionFactory;
import org.springframework.data.redis.core.StringRedisTemplate;

import static org.junit.jupiter.api.Assertions.*;

class SMSUtilsTest {

    private static LettuceConnectionFactory factory;
    private static StringRedisTemplate redis;

    @BeforeAll
    static void connect() {
        factory = new LettuceConnectionFactory("127.0.0.1", 6379);
        // afterPropertiesSet must run to initialize the factory before the template uses it.
        factory.afterPropertiesSet();
        redis = new StringRedisTemplate(factory);
    }

    @AfterAll
    static void disconnect() {
        factory.destroy();
    }

    @Test
    void aCodeIsSavedCheckedAndCleaned() throws Exception {
        // A random phone number keeps a run from meeting a key left behind by an earlier run.
        String phone = "139" + RandomDigital.randomNumber(8);
        String code = SMSUtils.sendCodeInfo(phone, redis);
        assertTrue(code.matches("\\d{6}"), code);

        SMSUtils.saveCodeInfo(phone, code, redis);
        assertEquals(code, redis.opsForHash().get(phone, "code"));
        assertTrue(String.valueOf(redis.opsForHash().get(phone, "time")).matches("\\d{14}"));
        Long ttl = redis.getExpire(phone);
        assertTrue(ttl > 0 && ttl <= 900, "ttl " + ttl);

        // Once a code is saved for the phone, asking again is refused as too frequent.
        Exception tooSoon = assertThrows(Exception.class, () -> SMSUtils.sendCodeInfo(phone, redis));
        assertEquals("获取验证码太频繁请稍后获取", tooSoon.getMessage());

        assertTrue(SMSUtils.codeCheck(phone, code, redis));
        Exception wrong = assertThrows(Exception.class, () -> SMSUtils.codeCheck(phone, "x" + code, redis));
        assertEquals("输入验证码有误", wrong.getMessage());

        SMSUtils.cleanCode(redis, phone);
        assertFalse(redis.hasKey(phone));
        Exception expired = assertThrows(Exception.class, () -> SMSUtils.codeCheck(phone, code, redis));
        assertEquals("验证码已过时,请重新获取", expired.getMessage());
    }

    @Test
    void anEmptyPhoneIsRefused() {
        Exception empty = assertThrows(Exception.class, () -> SMSUtils.sendCodeInfo("", redis));
        assertEquals("手机号不能为空", empty.getMessage());
    }
}
