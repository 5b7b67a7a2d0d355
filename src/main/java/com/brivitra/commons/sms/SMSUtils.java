/*
 * Keeps SMS verification codes in Redis, one hash per phone number with the fields "code" and
 * "time". sendCodeInfo only checks the resend interval and produces a code. saveCodeInfo must then
 * be called to store the code and its send time, and codeCheck later compares a submitted code
 * with the stored one. cleanCode removes a whole key.
 */
package com.brivitra.commons.sms;

import com.brivitra.commons.DateUtils;
import com.brivitra.commons.RandomNum;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.springframework.data.redis.core.BoundHashOperations;
import org.springframework.data.redis.core.HashOperations;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.util.Assert;

/**
 * 短信工具
 */
@Deprecated
public class SMSUtils {

    public static String sendCodeInfo(String phone, StringRedisTemplate redisTemplate) throws Exception {
        HashOperations<String, Object, Object> hashOperations = redisTemplate.opsForHash();
        // Null is also rejected; testing for the empty string first is null-safe because
        // "".equals(null) is false.
        if ("".equals(phone) || phone == null) {
            throw new Exception("手机号不能为空");
        }
        //验证时间是否过期
        Object timeCheck = hashOperations.get(phone, "time");
        Calendar c = Calendar.getInstance();

        if (timeCheck != null) {
            //通过redis里的时间判断是否需要在继续验证
            c.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(timeCheck.toString()));
            Date now = new Date();
            // Seconds since the last saved send; for example, a code saved 30 seconds ago gives 30
            // and is refused, while 60 passes. With no stored time, as after the hash expires, any
            // request passes.
            long interval = (now.getTime() - c.getTimeInMillis()) / 1000;
            if (interval < 48) {
                throw new Exception("获取验证码太频繁请稍后获取");
            }
        }
        //生成验证码
        String code = RandomNum.getCode();
        if (null == code || code.equals("")) {
            //验证码生成错误
            throw new Exception("验证码生成错误");
        }
        return code;
    }

    /**
     * Each call overwrites both fields and resets the expiry of the whole hash, so the deadline
     * counts from the latest send.
     */
    public static void saveCodeInfo(String phone, String code, StringRedisTemplate redisTemplate) {
        HashOperations<String, Object, Object> hashOperations = redisTemplate.opsForHash();
        //保存验证码
        hashOperations.put(phone, "code", code);
        //保存发送时间
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date();
        String str = simpleDateFormat.format(date);
        hashOperations.put(phone, "time", str);
        //设置过期时间(15分钟)
        BoundHashOperations<String, Object, Object> ops = redisTemplate.boundHashOps(phone);
        ops.expireAt(DateUtils.dateOperation(15, "minute", new Date()));
    }

    /**
     * Deletes the Redis key given as the argument; since the hashes are keyed by phone, removing a
     * stored code means passing the phone here.
     */
    public static void cleanCode(StringRedisTemplate redisTemplate, String code) {
        //删除redis中的键
        redisTemplate.delete(code);

    }

    /**
     * 验证码的校验
     *
     * @param phone         手机号
     * @param code          验证码
     * @param redisTemplate redis操作对象
     * @return
     * @throws Exception
     */
    public static boolean codeCheck(String phone, String code, StringRedisTemplate redisTemplate) throws Exception {
        //redis的集合对象
        HashOperations<String, Object, Object> hashOperations = redisTemplate.opsForHash();
        // The stored value is read before the argument is asserted non-null. A missing or empty
        // value and a mismatch both throw, so the method never returns false; the match is exact,
        // case-sensitive string equality.
        Object codeCheck = hashOperations.get(phone, "code");
        Assert.notNull(code, "验证码非空");
        //验证redis是否有值
        if ("".equals(codeCheck) || codeCheck == null) {
            throw new Exception("验证码已过时,请重新获取");
        }
        //验证输入的验证码是否正确
        if (!code.equals(codeCheck)) {
            throw new Exception("输入验证码有误");
        }
        return true;
    }
}
