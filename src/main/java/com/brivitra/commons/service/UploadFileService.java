/*
 * Stores uploaded files either on FastDFS or, for any other configured upload system, on Aliyun
 * OSS. The backend is chosen on each call by comparing fastdfsConfig.getUploadSystem() with
 * "fastdfs". Upload paths return an UploadFlie holding the storage key and a preview URL, and
 * getDownloadUrl later rebuilds the same kind of URL from a stored key. Alipay material uploads
 * are also sent to Alipay through aliyunInterface, using ISV and merchant records read by id from
 * three mappers. A separate helper prepares files under a local directory, and uploadFile is a
 * lower-level path that talks to OSS through its own short-lived client.
 */
package com.brivitra.commons.service;

import com.alipay.api.AlipayApiException;
import com.aliyun.oss.OSSClient;
import com.brivitra.commons.UploadMaterialType;
import com.brivitra.commons.config.AliyunConfig;
import com.brivitra.commons.config.FastdfsConfig;
import com.brivitra.commons.oss.FastdfsUtils;
import com.brivitra.commons.sal.AliyunInterface;
import com.brivitra.commons.service.dto.UploadFlie;
import com.brivitra.commons.service.exception.UploadFileException;
import com.brivitra.partner.platform.dao.InAliIsvMapper;
import com.brivitra.partner.platform.dao.InAliPayMerchantMapper;
import com.brivitra.partner.platform.dao.InMerchantMapper;
import com.brivitra.partner.platform.model.InAliIsv;
import com.brivitra.partner.platform.model.InAliPayMerchant;
import com.brivitra.partner.platform.model.InMerchant;
import com.brivinia.partner.platform.model.AgentAliIsv;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Deprecated
@Service
public class UploadFileService {

    private static final Logger log = LoggerFactory.getLogger(UploadFileService.class);

    @Autowired
    private InAliIsvMapper inAliIsvMapper;

    @Autowired
    private InMerchantMapper inMerchantMapper;

    @Autowired
    private InAliPayMerchantMapper inAliPayMerchantMapper;

    @Autowired
    private AliyunInterface aliyunInterface;

    @Autowired
    private FastdfsConfig fastdfsConfig;

    /**
     * Base directory for getWxOSSFile; every file it returns must resolve strictly inside this
     * directory.
     */
    @Value("${wxPay.localPath:}")
    private String localPath;

    /**
     * Optional bean that is read only by getOSSClient and the OSS branch of uploadFile; the other
     * OSS paths go through aliyunInterface.
     */
    @Autowired(required = false)
    private AliyunConfig aliyunConfig;

    /***
     * 上传文件
     * @param inputStream
     * @param suffix 后缀名
     * @return
     */
    public UploadFlie upload(InputStream inputStream, String suffix) {
        UploadFlie result;
        // An IOException while reading the stream for FastDFS is logged and turned into
        // UploadFileException; the OSS branch declares no checked exception.
        if ("fastdfs".equals(fastdfsConfig.getUploadSystem())) {
            try {
                result = uploadToFastdfs(inputStream, suffix);
            } catch (IOException io) {
                log.info(io.getMessage(), io);
                throw new UploadFileException();
            }
        } else {
            result = uploadToAli(inputStream, suffix);
        }
        return result;
    }

    /***
     * 删除文件
     * @param key
     */
    public void delete(String key) {
        // On FastDFS nothing is removed; only OSS keys are deleted.
        if (!"fastdfs".equals(fastdfsConfig.getUploadSystem())) {
            deleteToAli(key);
        }
    }

    /***
     * 上传文件(支付宝)
     * @param file
     * @param id   进件id
     * @return
     */
    public UploadFlie uploadAliPay(MultipartFile file, Byte uploadType, Long id) {
        String fileName = file.getOriginalFilename();
        InputStream inputStream;
        try {
            inputStream = file.getInputStream();
        } catch (IOException ioException) {
            throw new UploadFileException();
        }

        // Alipay material always goes to OSS, whatever system is configured. The bytes are then
        // read again from the MultipartFile and sent to Alipay, so the result carries both the OSS
        // key and the Alipay image id. The original file name is passed where uploadToAli takes a
        // suffix, so the whole name follows the UUID and dot. Any failure in the Alipay step
        // becomes UploadFileException after the OSS upload has already happened.
        if (UploadMaterialType.ALI.getCode().equals(uploadType)) {
            UploadFlie result = uploadToAli(inputStream, fileName);

            try {
                String aliImageId = getAliImageId(file.getBytes(), fileName, id);
                result.setAliImageId(aliImageId);
                return result;
            } catch (Exception exception) {
                throw new UploadFileException();
            }
        }

        // Other upload types follow the same backend choice as upload(), again passing the whole
        // file name as the suffix.
        UploadFlie result;
        if ("fastdfs".equals(fastdfsConfig.getUploadSystem())) {
            try {
                result = uploadToFastdfs(inputStream, fileName);
            } catch (IOException io) {
                log.info(io.getMessage(), io);
                throw new UploadFileException();
            }
        } else {
            result = uploadToAli(inputStream, fileName);
        }
        return result;
    }

    /***
     * 删除文件
     * @param key
     */
    private void deleteToAli(String key) {
        aliyunInterface.deleteFile(key);

    }

    /***
     * 上传文件
     * @param inputStream
     * @param suffix 后缀名
     * @return
     */
    private UploadFlie uploadToAli(InputStream inputStream, String suffix) {
        UploadFlie result = new UploadFlie();

        //生成key
        String link = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + "/"
                + UUID.randomUUID() + "." + suffix;

        //上传文件
        aliyunInterface.uploadFile(inputStream, link);

        // The stored link is the key itself, for example "<yyyyMMdd>/<uuid>.png" for suffix "png";
        // the preview URL comes from aliyunInterface for that same key.
        String previewLink = aliyunInterface.getDownloadURL(link);

        result.setLink(link);
        result.setPreviewLink(previewLink);

        return result;
    }

    /***
     * 上传文件
     * @param inputStream
     * @param suffix
     * @return
     */
    private UploadFlie uploadToFastdfs(InputStream inputStream, String suffix) throws IOException {
        // The whole stream is read into memory before upload. FastDFS returns the stored path,
        // which becomes the link; the preview is the access path prefix concatenated with it,
        // matching the FastDFS branch of getDownloadUrl.
        UploadFlie result = new UploadFlie();

        //上传文件
        String path = FastdfsUtils.uploadFile(IOUtils.toByteArray(inputStream),
                UUID.randomUUID() + "." + suffix, fastdfsConfig.getFastdfsTrackerPath());

        String previewLink = fastdfsConfig.getFastdfsAccessPath() + path;

        result.setLink(path);
        result.setPreviewLink(previewLink);

        return result;
    }

    /***
     * 获取支付宝applay上传图片返回id
     * @param file
     * @param fileName
     * @return
     * @throws AlipayApiException
     * @throws IOException
     */
    private String getAliImageId(byte[] file, String fileName, Long inAliPayMerchantId) throws AlipayApiException, IOException {

        // Looks up the Alipay merchant record by id, then its merchant and ISV rows by the foreign
        // keys it holds. The ISV fields are copied by matching property names into AgentAliIsv,
        // and the merchant's app auth token is sent along with the image.
        InAliPayMerchant param = inAliPayMerchantMapper.selectByPrimaryKey(inAliPayMerchantId);
        InMerchant agentMerchant = inMerchantMapper.selectByPrimaryKey(param.getMerchantId());
        InAliIsv isv = inAliIsvMapper.selectByPrimaryKey(param.getAliIsvId());

        AgentAliIsv agentAliIsv = new AgentAliIsv();
        BeanUtils.copyProperties(isv, agentAliIsv);

        return aliyunInterface.getAliUploadImageId(file, fileName, agentAliIsv, agentMerchant.getAppAuthToken());
    }


    /**
     * 获取本地的私钥，不存在则新建
     *
     * @param certLocalPathStr
     * @return
     */
    public File getWxOSSFile(String certLocalPathStr) {
        File certLocalPath = new File(localPath);
        // Only one directory level is created here; mkdir does not create missing parents.
        if (!certLocalPath.exists() && !certLocalPath.isDirectory()) {
            certLocalPath.mkdir();
        }
        String filePath = localPath + File.separator + certLocalPathStr;
        // Both paths are made absolute and normalized so that ".." parts are resolved before
        // comparing. A name such as "../x" lands outside the base and is rejected, and a name that
        // resolves to the base itself, such as ".", is rejected too.
        Path basePath = new File(localPath + File.separator).toPath().toAbsolutePath().normalize();
        Path targetPath = new File(filePath).toPath().toAbsolutePath().normalize();
        if (!targetPath.startsWith(basePath) || targetPath.equals(basePath)) {
            throw new IllegalArgumentException("invalid file name: " + certLocalPathStr);
        }
        certLocalPath = new File(filePath);
        // A missing file is created empty; if creation fails the error is only printed and the
        // File is still returned.
        if (!certLocalPath.exists()) {
            try {
                certLocalPath.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();

            }
        }
        return certLocalPath;
    }

    /**
     * 获取单张url
     *
     * @param key
     * @return
     */
    public String getSingleUrl(String key) {
        return getDownloadUrl(key);
    }

    /**
     * 获取多张url
     *
     * @param key
     * @return
     */
    public String getMultiUrl(String key, String separator) {
        // Returns null when key has no non-blank parts; otherwise returns the URLs joined by
        // separator in input order, with blank parts skipped. Example: "a,,b" with "," gives
        // url(a) + "," + url(b).
        String urls = null;
        StringBuilder sb = new StringBuilder();
        // split treats the separator as a regex, but it is appended literally. The leading
        // separator is removed.
        String[] keyArray = key.split(separator);
        for (String keying : keyArray) {
            if (StringUtils.isNotBlank(keying)) {
                String url = getDownloadUrl(keying);
                sb.append(separator).append(url);
            }
        }
        if (sb.length() > 0) {
            urls = sb.substring(separator.length());
        }
        return urls;
    }

    /**
     * 获取下载路径
     *
     * @param key
     * @return
     */
    public String getDownloadUrl(String key) {
        // Blank keys give null rather than a URL.
        if (StringUtils.isBlank(key)) {
            return null;
        }

        String url;
        // FastDFS URLs are a plain concatenation of the configured access path and the key; OSS
        // URLs come from aliyunInterface.
        if ("fastdfs".equals(fastdfsConfig.getUploadSystem())) {
            url = fastdfsConfig.getFastdfsAccessPath() + key;
        } else {
            url = aliyunInterface.getDownloadURL(key);

        }
        return url;
    }

    /**
     * Builds a new client on each call; the caller owns it and must shut it down, as uploadFile
     * does in its finally block.
     */
    public OSSClient getOSSClient() {
        return new OSSClient(aliyunConfig.getEndpoint(), aliyunConfig.getAccessKeyId(), aliyunConfig.getAccessKeySecret());
    }

    /**
     * 上传文件
     *
     * @param inputStream
     * @param filename
     * @return
     */
    public String uploadFile(InputStream inputStream, String filename) throws Exception {
        // The input stream is closed here in every case, so callers must not reuse it. Any
        // exception from either backend is printed and turns into a null result, so only the close
        // itself can throw.
        String result = null;
        try {
            // On OSS the key is the current millis, "/" and the file name, for example
            // "1700000000000/a.png". FastDFS returns its own path. A failed upload gives null.
            if ("fastdfs".equals(fastdfsConfig.getUploadSystem())) {
                byte[] inputByte = IOUtils.toByteArray(inputStream);
                result = FastdfsUtils.uploadFile(inputByte, filename, fastdfsConfig.getFastdfsTrackerPath());
            } else {
                OSSClient client = getOSSClient();
                result = System.currentTimeMillis() + "/" + filename;
                try {
                    client.putObject(aliyunConfig.getBucketName(), result, inputStream);
                } finally {
                    client.shutdown();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        } finally {
            inputStream.close();
        }
        return result;
    }
}
