/*
 * Reports whether a connection to a URL can be opened, mapping success to 200 and any exception to
 * 404.
 */
package com.brivitra.commons;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

@Deprecated
public class UrlUtils {
    /**
     * 测试url是否可用 <p>
     * wsdl Web Service URL 得到返回状态码
     *
     * @param address
     * @return 可连接返回200，否则返回404
     */
    public static int testWsdlConnection(String address) {
        int status;
        try {
            URL urlObj = new URL(address);
            // 打开连接
            URLConnection uc = urlObj.openConnection();
            uc.setUseCaches(false);
            uc.setConnectTimeout(3000);
            // Only the connect step is tested, with a 3 second timeout, and no response is read,
            // so 200 does not mean the server answered with status 200.
            uc.connect();
            if (uc instanceof HttpURLConnection) {
                ((HttpURLConnection) uc).disconnect();
            }
            status = 200;
        } catch (Exception e) {
            status = 404;
            e.printStackTrace();
        }
        return status;
    }
}
