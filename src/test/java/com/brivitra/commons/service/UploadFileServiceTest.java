/*
 * Exercises UploadFileService in two BackEnd contexts, one set to FastDFS and one to OSS, sharing
 * a temporary local path. StandIns servers and the BackEnd maps ALIYUN_UPLOADS and ALIYUN_DELETES
 * record what arrives. upload and uploadFile store the bytes on the system the context is set to,
 * and uploadAliPay sends an ALI material to the Aliyun interface. The URL methods prefix a stored
 * path with that system's base address.
 */
package com.brivitra.commons.service;

import com.aliyun.oss.common.comm.IdleConnectionReaper;
import com.brivitra.commons.BackEnd;
import com.brivitra.commons.UploadMaterialType;
import com.brivitra.commons.oss.AliyunOssUtils;
import com.brivitra.commons.oss.FastdfsUtils;
import com.brivitra.commons.service.dto.UploadFlie;
import com.brivitra.commons.service.exception.UploadFileException;
import com.brivitra.stubs.StandIns;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.mock.web.MockMultipartFile;

import static org.junit.jupiter.api.Assertions.*;

class UploadFileServiceTest {

    private static final byte[] BYTES = "会员头像".getBytes(StandardCharsets.UTF_8);

    /**
     * Static so that it exists before the BeforeAll method, which hands it to both contexts.
     */
    @TempDir
    static Path localPath;
    private static AnnotationConfigApplicationContext fastdfsContext;
    private static AnnotationConfigApplicationContext ossContext;
    private static UploadFileService onFastdfs;
    private static UploadFileService onOss;

    @BeforeAll
    static void startBackEnd() throws Exception {
        fastdfsContext = BackEnd.context("fastdfs", localPath.toString());
        ossContext = BackEnd.context("oss", localPath.resolve("certs").toString());
        onFastdfs = fastdfsContext.getBean(UploadFileService.class);
        onOss = ossContext.getBean(UploadFileService.class);
        // The uploads bucket must exist before uploadFile can put objects into it on OSS.
        AliyunOssUtils.createPublicReadBucket(onOss.getOSSClient(), "uploads");
    }

    @AfterAll
    static void stopBackEnd() {
        fastdfsContext.close();
        ossContext.close();
    }

    @Test
    void fastdfsUtilsStoresTheFileAndReturnsGroupAndRemoteName() throws Exception {
        String path = FastdfsUtils.uploadFile(BYTES, "head.png", null);
        // The returned path is also the key under which the stored bytes can be looked up.
        assertEquals("group1/M00/00/00/" + DigestUtils.md5Hex(BYTES) + ".png", path);
        assertArrayEquals(BYTES, StandIns.fastdfs().files.get(path));

        // A hyphen in the extension is refused on the storage side, and the IOException message
        // carries the code 22 that comes back.
        IOException refused = assertThrows(IOException.class, () -> FastdfsUtils.uploadFile(BYTES, "head.p-g", null));
        assertTrue(refused.getMessage().contains("22"), refused.getMessage());
    }

    @Test
    void uploadGoesToFastdfsOrThroughAliyunInterface() {
        // The FastDFS context returns the storage path as the link, and the preview link is the
        // access prefix followed by that path.
        UploadFlie onDfs = onFastdfs.upload(new ByteArrayInputStream(BYTES), "jpg");
        assertTrue(onDfs.getLink().startsWith("group1/M00/00/00/"), onDfs.getLink());
        assertEquals("http://files.example/" + onDfs.getLink(), onDfs.getPreviewLink());
        assertArrayEquals(BYTES, StandIns.fastdfs().files.get(onDfs.getLink()));

        // On OSS the link is an eight-digit folder and a 36-character UUID-form name with the
        // extension, and the bytes arrive through the Aliyun interface.
        UploadFlie onAli = onOss.upload(new ByteArrayInputStream(BYTES), "jpg");
        assertTrue(onAli.getLink().matches("\\d{8}/[0-9a-f-]{36}\\.jpg"), onAli.getLink());
        assertEquals("https://oss.example/" + onAli.getLink(), onAli.getPreviewLink());
        assertArrayEquals(BYTES, BackEnd.ALIYUN_UPLOADS.get(onAli.getLink()));
    }

    @Test
    void uploadAliPayStoresOnOssAndSetsTheImageIdOfTheMerchant() {
        MockMultipartFile file = new MockMultipartFile("file", "shop.jpg", "image/jpeg", BYTES);
        // uploadAliPay sends the ALI type to the Aliyun interface even in the FastDFS context, and
        // the image id for merchant 1 includes the file name and its byte count.
        UploadFlie result = onFastdfs.uploadAliPay(file, UploadMaterialType.ALI.getCode(), 1L);
        assertTrue(result.getLink().endsWith(".shop.jpg"), result.getLink());
        assertArrayEquals(BYTES, BackEnd.ALIYUN_UPLOADS.get(result.getLink()));
        assertEquals("auth-token-10|isv-20|https://gateway.example/20|shop.jpg|" + BYTES.length, result.getAliImageId());

        // The same file for merchant 2 on the OSS context fails, so the outcome depends on the
        // merchant and not only on the file.
        UploadFileException missing = assertThrows(UploadFileException.class,
                () -> onOss.uploadAliPay(file, UploadMaterialType.ALI.getCode(), 2L));
        assertEquals("007901", missing.getCode());

        // Any other material type is stored on the context's own upload system and gets no image
        // id.
        UploadFlie other = onFastdfs.uploadAliPay(file, (byte) 2, 1L);
        assertArrayEquals(BYTES, StandIns.fastdfs().files.get(other.getLink()));
        assertNull(other.getAliImageId());
    }

    @Test
    void deleteAndUrlsFollowTheUploadSystem() {
        // Delete follows the upload system: only the OSS context reaches the Aliyun interface.
        onFastdfs.delete("a.png");
        assertFalse(BackEnd.ALIYUN_DELETES.contains("a.png"));
        onOss.delete("b.png");
        assertTrue(BackEnd.ALIYUN_DELETES.contains("b.png"));

        // getMultiUrl splits on the separator, drops empty and blank parts, and joins the URLs
        // with the same separator; with no parts left it gives null.
        assertEquals("https://oss.example/a,https://oss.example/b", onOss.getMultiUrl("a,, ,b", ","));
        assertNull(onOss.getMultiUrl(",", ","));
        assertEquals("http://files.example/group1/x", onFastdfs.getSingleUrl("group1/x"));
        // A blank path gives null rather than the bare prefix.
        assertNull(onFastdfs.getDownloadUrl(" "));
    }

    @Test
    void getWxOssFileCreatesTheFileInsideLocalPathOnly() {
        // getWxOSSFile creates the named file under the context's local path and returns it.
        File cert = onOss.getWxOSSFile("apiclient_cert.p12");
        assertTrue(cert.isFile());
        assertEquals(localPath.resolve("certs").resolve("apiclient_cert.p12").toFile(), cert);
        // A name that climbs out of the local path is refused.
        assertThrows(IllegalArgumentException.class, () -> onOss.getWxOSSFile("../x"));
    }

    @Test
    void uploadFilePutsTheObjectOnOssOrFastdfs() throws Exception {
        // On OSS the key is a numeric folder plus the given name, stored in the uploads bucket.
        String key = onOss.uploadFile(new ByteArrayInputStream(BYTES), "logo.png");
        assertTrue(key.matches("\\d+/logo\\.png"), key);
        assertArrayEquals(BYTES, StandIns.oss().objects.get("uploads/" + key));

        String path = onFastdfs.uploadFile(new ByteArrayInputStream(BYTES), "logo.png");
        assertArrayEquals(BYTES, StandIns.fastdfs().files.get(path));
    }

    @Test
    void uploadFileGivesNullWhenThePutFailsAndShutsItsClientDown() throws Exception {
        // Counts the clients registered with the SDK's idle connection reaper, so a client left
        // open after the failed upload would show as a larger count.
        int clients = IdleConnectionReaper.size();
        InputStream broken = new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("connection reset");
            }
        };
        // A stream that fails on its first read makes the put fail. uploadFile returns null rather
        // than throwing, and the unchanged count shows its client was shut down.
        assertNull(onOss.uploadFile(broken, "lost.png"));
        assertEquals(clients, IdleConnectionReaper.size());
    }
}
