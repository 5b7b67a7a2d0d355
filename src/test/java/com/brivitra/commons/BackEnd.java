/*
 * Builds a fresh context on each call in a fixed order: properties first, then the hand-made
 * beans, then scan and refresh, so scanned components find both when they are created. The
 * AliyunInterface proxy records into two static collections that nothing here clears, so they keep
 * entries from earlier calls.
 */
package com.brivitra.commons;

import com.brivitra.commons.oss.FastdfsUtils;
import com.brivitra.commons.sal.AliyunInterface;
import com.brivitra.partner.platform.dao.InAliIsvMapper;
import com.brivitra.partner.platform.dao.InAliPayMerchantMapper;
import com.brivitra.partner.platform.dao.InMerchantMapper;
import com.brivitra.partner.platform.model.InAliIsv;
import com.brivitra.partner.platform.model.InAliPayMerchant;
import com.brivitra.partner.platform.model.InMerchant;
import com.brivitra.stubs.StandIns;
import com.brivinia.partner.platform.model.AgentAliIsv;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.env.MapPropertySource;

/**
 * The Spring context as the back end builds it: it scans com.brivitra, sets the properties (here
 * pointing at the stand-ins) and hands in its own beans, AliyunInterface and the three mappers,
 * here test doubles that keep what they are given.
 */
public final class BackEnd {

    /** What the AliyunInterface double received: uploaded streams by name, deleted names. */
    public static final Map<String, byte[]> ALIYUN_UPLOADS = new ConcurrentHashMap<>();
    public static final List<String> ALIYUN_DELETES = new CopyOnWriteArrayList<>();

    private BackEnd() {
    }

    /**
     * uploadSystem becomes fileupload.system and, when it is fastdfs, also triggers loading
     * FastdfsUtils after refresh; localPath becomes wxPay.localPath.
     */
    public static AnnotationConfigApplicationContext context(String uploadSystem, String localPath) throws Exception {
        StandIns.start();
        String push = "http://127.0.0.1:" + StandIns.PUSH_PORT;
        // Map.of takes at most ten pairs, so the properties come from two Map.of calls merged into
        // one mutable HashMap.
        Map<String, Object> properties = new HashMap<>(Map.of(
                "fileupload.system", uploadSystem,
                "fastdfs.fdfs.tracker.path", "127.0.0.1:" + StandIns.FASTDFS_TRACKER_PORT,
                "fastdfs.access.path", "http://files.example/",
                "aliyun.oss.endpoint", "http://127.0.0.1:" + StandIns.OSS_PORT,
                "aliyun.accesskey.id", "key-id",
                "aliyun.accesskey.secret", "key-secret",
                "aliyun.oss.bucket", "uploads",
                "wxPay.localPath", localPath));
        properties.putAll(Map.of("cj-push-appid", "cj-app", "cj-push-appsecret", "cj-secret", "cj-push-api-url", push + "/cj",
                "huawei-push-appid", "hw-app", "huawei-push-appsecret", "hw-secret",
                "huawei-push-token-url", push + "/huawei/token", "huawei-push-api-url", push + "/huawei/api"));

        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
        // addFirst ranks these properties above every other source, including system properties
        // and environment variables.
        context.getEnvironment().getPropertySources().addFirst(new MapPropertySource("back-end", properties));
        context.registerBean(AliyunInterface.class, BackEnd::aliyunInterface);
        // Each mapper interface has one method, so a lambda implements it. Only id 1 finds an
        // InAliPayMerchant, naming merchant 10 and ISV 20; other ids give null.
        context.registerBean(InAliPayMerchantMapper.class, () -> id -> id == 1L ? aliPayMerchant() : null);
        // Any id finds a merchant whose token ends in that id: id 10 gives auth-token-10.
        context.registerBean(InMerchantMapper.class, () -> id -> {
            InMerchant merchant = new InMerchant();
            merchant.setAppAuthToken("auth-token-" + id);
            return merchant;
        });
        // Any ISV id yields an app id and gateway built from it, so ISV 20 gives isv-20; both key
        // fields stay null.
        context.registerBean(InAliIsvMapper.class, () -> id -> {
            InAliIsv isv = new InAliIsv();
            isv.setAppId("isv-" + id);
            isv.setGatewayUrl("https://gateway.example/" + id);
            return isv;
        });
        // The scan covers the whole com.brivitra tree, including SpringDomainRegistry, which
        // receives this context during refresh.
        context.scan("com.brivitra");
        context.refresh();
        if ("fastdfs".equals(uploadSystem)) {
            // FastdfsUtils reads the running context once, when it is loaded.
            Class.forName(FastdfsUtils.class.getName());
        }
        return context;
    }

    private static InAliPayMerchant aliPayMerchant() {
        InAliPayMerchant merchant = new InAliPayMerchant();
        merchant.setMerchantId(10L);
        merchant.setAliIsvId(20L);
        return merchant;
    }

    /**
     * The proxy dispatches on the method name alone; any other name, even toString or equals,
     * throws UnsupportedOperationException.
     */
    private static AliyunInterface aliyunInterface() {
        return (AliyunInterface) Proxy.newProxyInstance(AliyunInterface.class.getClassLoader(), new Class<?>[]{AliyunInterface.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "uploadFile":
                            // Reads the stream in args[0] to its end and keeps the bytes under the
                            // name in args[1].
                            ALIYUN_UPLOADS.put((String) args[1], ((InputStream) args[0]).readAllBytes());
                            return null;
                        case "deleteFile":
                            ALIYUN_DELETES.add((String) args[0]);
                            return null;
                        case "getDownloadURL":
                            return "https://oss.example/" + args[0];
                        case "getAliUploadImageId":
                            // Echoes its inputs joined by vertical bars: args[3], the ISV app id
                            // and gateway, args[1], then the byte count of args[0], so each
                            // argument can be checked.
                            AgentAliIsv isv = (AgentAliIsv) args[2];
                            return String.join("|", (String) args[3], isv.getAppId(), isv.getGatewayUrl(), (String) args[1],
                                    String.valueOf(((byte[]) args[0]).length));
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
    }
}
