/*
 * Runs AliyunOssUtils against the StandIns OSS server on a local port, started once before the
 * tests. It also checks how OSSEndpointUtil rewrites public endpoints to VPC form. uploadFile
 * takes endpoint and credentials rather than a client, and returns a URL with the bucket as a host
 * prefix and the folder plus name as the path.
 */
package com.brivitra.commons.oss;

import com.aliyun.oss.OSSClient;
import com.brivitra.commons.sal.OSSEndpointUtil;
import com.brivitra.stubs.StandIns;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class AliyunOssTest {

    private static final String ENDPOINT = "http://127.0.0.1:" + StandIns.OSS_PORT;

    @BeforeAll
    static void startStandIns() throws Exception {
        StandIns.start();
    }

    @Test
    void uploadFileStoresTheBytesAndReturnsTheirUrl() {
        OSSClient client = AliyunOssUtils.createOSSClient(ENDPOINT, "key-id", "key-secret");
        // The bucket must exist before any upload; this client is shut down right away because
        // uploadFile works from credentials, not from a client.
        assertTrue(AliyunOssUtils.createPublicReadBucket(client, "pictures"));
        client.shutdown();

        byte[] bytes = "会员卡图片".getBytes(StandardCharsets.UTF_8);
        String url = AliyunOssUtils.uploadFile(ENDPOINT, "key-id", "key-secret", new ByteArrayInputStream(bytes),
                "pictures", "2026/", "card.png");
        // The stored key is the bucket, folder and name joined, while the URL puts the bucket in
        // front of the endpoint host.
        assertEquals("http://pictures.127.0.0.1/2026/card.png", url);
        assertArrayEquals(bytes, StandIns.oss().objects.get("pictures/2026/card.png"));

        // A stream made of two parts checks that the whole stream is stored, not just the first
        // part's bytes.
        InputStream inParts = new SequenceInputStream(new ByteArrayInputStream(bytes), new ByteArrayInputStream(bytes));
        AliyunOssUtils.uploadFile(ENDPOINT, "key-id", "key-secret", inParts, "pictures", "2026/", "twice.png");
        assertEquals(2 * bytes.length, StandIns.oss().objects.get("pictures/2026/twice.png").length);
    }

    @Test
    void endpointsTurnToTheirVpcForm() {
        // Mainland regions get a vpc100- prefix and us-east-1 gets an -internal suffix. An
        // endpoint already in VPC form, or an address without a region, passes through unchanged.
        assertEquals("vpc100-oss-cn-hangzhou.aliyuncs.com", OSSEndpointUtil.regionReplaceToVPCEndpoint("oss-cn-hangzhou.aliyuncs.com"));
        assertEquals("oss-us-east-1-internal.aliyuncs.com", OSSEndpointUtil.regionReplaceToVPCEndpoint("oss-us-east-1.aliyuncs.com"));
        assertEquals("vpc100-oss-cn-beijing.aliyuncs.com", OSSEndpointUtil.regionReplaceToVPCEndpoint("vpc100-oss-cn-beijing.aliyuncs.com"));
        assertEquals("127.0.0.1", OSSEndpointUtil.regionReplaceToVPCEndpoint("127.0.0.1"));
    }
}
