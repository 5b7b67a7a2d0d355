/*
 * Uploads byte arrays to FastDFS and returns the stored file's group and remote name joined by a
 * slash. A static initializer sets up the FastDFS client globally from the Spring environment when
 * the class is first used. That setup happens only when fileupload.system is fastdfs. uploadFile
 * then opens a tracker connection per call, uploads through a StorageClient on it, and closes the
 * connection.
 */
package com.brivitra.commons.oss;

import com.brivitra.dddbase.spring.SpringDomainRegistry;

import java.io.IOException;
import java.util.Properties;

import org.apache.commons.io.FilenameUtils;
import org.csource.common.MyException;
import org.csource.fastdfs.ClientGlobal;
import org.csource.fastdfs.StorageClient;
import org.csource.fastdfs.TrackerClient;
import org.csource.fastdfs.TrackerServer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.env.Environment;

/**
 * 类姓名：FastdfsUtils
 * 类描述：FastDFS工具类
 *
 */
@Deprecated
public class FastdfsUtils {
    private static final Logger log = LoggerFactory.getLogger(FastdfsUtils.class);

    static {
        // The Spring registry must already hold the environment bean when this class loads, or
        // class initialization fails.
        Environment environment = (Environment) SpringDomainRegistry.getBean("environment");
        String fileuploadSystem = environment.getProperty("fileupload.system", "");
        if ("fastdfs".equals(fileuploadSystem)) {
            Properties props = new Properties();
            props.put("fastdfs.tracker_servers", environment.getProperty("fastdfs.fdfs.tracker.path"));
            try {
                // Init errors are only printed, so the class still loads without a working
                // configuration.
                ClientGlobal.initByProperties(props);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (MyException e) {
                e.printStackTrace();
            }
            System.out.println("ClientGlobal.configInfo(): " + ClientGlobal.configInfo());
        }

    }


    /**
     * 上传文件
     *
     * @param bytes    文件内容
     * @param fileName 文件名
     * @param tracker
     * @return 返回格式：group1/M00/00/00/Cgj6DlsKwwCAFd9AAAEhutLTc8s24.jpg
     * @throws IOException
     */
    public final static String uploadFile(final byte[] bytes, final String fileName,
                                          final String tracker) throws IOException {
        TrackerClient trackerClient = new TrackerClient();
        TrackerServer trackerServer = trackerClient.getConnection();
        StorageClient client = new StorageClient(trackerServer, null);
        try {
            // The extension without its dot is passed as the file type: photo.jpg gives jpg, and a
            // name without one gives an empty string.
            String[] results = client.upload_file(bytes, FilenameUtils.getExtension(fileName), null);
            if (results == null) {
                // A null result means the upload failed, and the client's error code goes into the
                // message.
                throw new IOException("upload file fail, error code: " + client.getErrorCode());
            }
            // Joins group and remote file name into the group1/M00/... form shown above.
            return results[0] + "/" + results[1];
        } catch (MyException e) {
            e.printStackTrace();
            // The library's checked exception is rethrown as an IOException that carries only its
            // message.
            throw new IOException(e.getMessage());
        } finally {
            if (trackerServer != null) {
                // Closes the tracker connection both on success and on failure.
                trackerServer.close();
            }
        }
    }


}
