/*
 * Static helpers for Aliyun OSS: build an http URL for an object, create a client, create a
 * public-read bucket, and upload a stream. uploadFile creates a client for each call and reads the
 * whole stream into memory. It stores the bytes under diskName + fileName and returns the
 * getFileHttpUrl result only when OSS answers with an ETag. The input stream is closed and the
 * client shut down on every path.
 */
package com.brivitra.commons.oss;

import com.aliyun.oss.OSSClient;
import com.aliyun.oss.model.Bucket;
import com.aliyun.oss.model.CannedAccessControlList;
import com.aliyun.oss.model.CreateBucketRequest;
import com.aliyun.oss.model.ObjectMetadata;
import com.aliyun.oss.model.PutObjectResult;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 类姓名：AliyunOssUtils
 * 类描述：阿里云OSS工具类
 *
 */
@Deprecated
public class AliyunOssUtils {
    static final Logger LOGGER = LoggerFactory.getLogger(AliyunOssUtils.class);

    public final static String getFileHttpUrl(final String ossHost, final String bucketName, final String diskName, final String fileName) {
        StringBuilder url = new StringBuilder(bucketName);
        // Builds bucket.host/disk/file: bucket b, host h, disk img/ and file a.png give
        // b.h/img//a.png, which the replaceAll turns into b.h/img/a.png.
        url.append(".").append(ossHost).append("/").append(diskName).append("/").append(fileName);
        return "http://" + url.toString().replaceAll("/{2}", "/");
    }

    public final static OSSClient createOSSClient(final String endpoint, final String access_key_id, final String access_key_secret) {
        return new OSSClient(endpoint, access_key_id, access_key_secret);
    }

    public final static boolean createPublicReadBucket(final OSSClient client, final String bucketName) {
        CreateBucketRequest createBucketRequest = new CreateBucketRequest(bucketName);
        createBucketRequest.setCannedACL(CannedAccessControlList.PublicRead);
        Bucket bucket = client.createBucket(createBucketRequest);
        // True when the created bucket reports the requested name.
        return bucketName.equals(bucket.getName());
    }

    /**
     * 上传文件
     *
     * @param diskName
     * @param fileName
     * @return
     */
    public final static String uploadFile(final String endpoint, final String access_key_id, final String access_key_secret
            , final InputStream is, final String bucketName, final String diskName, final String fileName) {
        String resultStr = null;
        OSSClient client = null;
        try {
            client = AliyunOssUtils.createOSSClient(endpoint, access_key_id, access_key_secret);
            ObjectMetadata metadata = new ObjectMetadata();
            // The whole stream is read first, so the content length is its real size.
            byte[] bytes = IOUtils.toByteArray(is);
            // The whole stream has been read at this point, so the content length is its true
            // size.
            metadata.setContentLength(bytes.length);
            metadata.setCacheControl("no-cache");
            metadata.setHeader("Pragma", "no-cache");
            metadata.setContentEncoding("utf-8");
            // The key joins diskName and fileName without a separator while the URL puts a slash
            // between them, so the two match only when diskName ends with a slash.
            PutObjectResult putResult = client.putObject(bucketName, diskName + fileName, new ByteArrayInputStream(bytes), metadata);
            // A blank ETag leaves the result null.
            if (StringUtils.isNotBlank(putResult.getETag())) {
                resultStr = AliyunOssUtils.getFileHttpUrl(client.getEndpoint().getHost(), bucketName, diskName, fileName);
            }
            return resultStr;
        } catch (IOException e) {
            LOGGER.error("阿里云OSS上传文件异常!", e);
            // A read or upload IOException is logged and null is returned instead of thrown.
            return resultStr;
        } finally {
            if (is != null) {
                try {
                    // Close errors are swallowed so they cannot replace the returned value.
                    is.close();
                } catch (Exception e) {
                }
            }
            if (client != null) {
                // Shuts down the client created for this call.
                client.shutdown();
            }
        }
    }
}
