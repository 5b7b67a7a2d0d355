/*
 * Covers the number generators and the setting readers. UniqueNumUtils.generateNo is driven by a
 * callback that returns null to ask for another candidate. The settings readers give a new result
 * after a JVM system property changes, so the test sets a property right before each read. The
 * config beans are filled from a Spring property source placed first in a bare context.
 */
package com.brivitra.commons;

import com.brivitra.commons.config.AliyunConfig;
import com.brivitra.commons.config.FastdfsConfig;
import com.brivitra.commons.config.FeeSetting;
import com.brivitra.commons.config.LoginType;
import com.brivitra.commons.config.SystemSetting;
import com.brivitra.commons.constant.WxAappletConstant;

import java.math.BigDecimal;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.env.MapPropertySource;

import static org.junit.jupiter.api.Assertions.*;

class UniqueAndSettingsTest {

    @Test
    void uniqueNumbersDifferAndDuplicatesAreAskedAgain() {
        assertNotEquals(UniqueNoUtils.generateUniqueNo(), UniqueNoUtils.generateUniqueNo());
        assertTrue(UniqueNoUtils.genUniqueNo("T").startsWith("T"));

        AtomicInteger asked = new AtomicInteger();
        // The callback answers null for its first two candidates and echoes the third, so
        // generateNo must ask three times before it returns a number.
        String no = UniqueNumUtils.generateNo(candidate -> asked.incrementAndGet() < 3 ? null : candidate);
        assertEquals(3, asked.get());
        assertTrue(no.endsWith("000000003"), no);
        // An identity callback accepts the first candidate, and that number is 16 characters long.
        assertEquals(16, UniqueNumUtils.generate16No(candidate -> candidate).length());
    }

    @Test
    void systemPropertiesGiveTheSettings() {
        System.setProperty("enableRecordOperationLog", "1");
        assertTrue(SystemSetting.enableRecordOperationLog());
        // Only the text "1" turns the operation log on; "true" reads as off.
        System.setProperty("enableRecordOperationLog", "true");
        assertFalse(SystemSetting.enableRecordOperationLog());

        System.setProperty("loginType", "2");
        assertEquals(LoginType.PHONE_VERIFY_CODE, SystemSetting.loginType());
        // A code that maps to no login type falls back to username and password login.
        System.setProperty("loginType", "9");
        assertEquals(LoginType.USERNAME_PASSWORD, SystemSetting.loginType());

        System.setProperty("test.fee", "0.0038");
        assertEquals(new BigDecimal("0.0038"), FeeSetting.getBigDecimalSetting("test.fee"));
        assertEquals(0.0038f, FeeSetting.getFloatSetting("test.fee"));
        // Text that does not parse as a number makes both readers give null instead of throwing.
        System.setProperty("test.fee", "none");
        assertNull(FeeSetting.getBigDecimalSetting("test.fee"));
        assertNull(FeeSetting.getFloatSetting("test.fee"));

        System.setProperty("CUSTOMER_PRODUCT_ID", "10035");
        assertEquals("http://applet.vendor-two.example/applet/release", WxAappletConstant.RELEASE_URL);
    }

    @Test
    void configBeansTakeTheSpringProperties() {
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext()) {
            // addFirst gives this map priority over every other property source, so the beans see
            // exactly these values.
            context.getEnvironment().getPropertySources().addFirst(new MapPropertySource("test", Map.of(
                    "aliyun.oss.endpoint", "http://127.0.0.1:1",
                    "aliyun.oss.bucket", "files",
                    "fileupload.system", "fastdfs",
                    "fastdfs.access.path", "http://files/")));
            // The classes must be registered before refresh, because refresh is what creates the
            // beans and injects the properties.
            context.register(AliyunConfig.class, FastdfsConfig.class);
            context.refresh();
            AliyunConfig aliyun = context.getBean(AliyunConfig.class);
            assertEquals("http://127.0.0.1:1", aliyun.getEndpoint());
            assertEquals("files", aliyun.getBucketName());
            FastdfsConfig fastdfs = context.getBean(FastdfsConfig.class);
            assertEquals("fastdfs", fastdfs.getUploadSystem());
            assertEquals("http://files/", fastdfs.getFastdfsAccessPath());
        }
    }
}
