/*
 * Performs blocking HTTP requests with java.net connections: the GET helpers read a URL's body
 * into a string or a file, and post sends a body typed as JSON and returns the response text. Both
 * GET helpers open their stream through getInputSteam and release it through close in a finally
 * block. getInputSteam percent-encodes the URL when CharUtils.isChinese reports true and sets 10
 * second timeouts. Failures are printed or logged and turned into an empty string or false rather
 * than thrown.
 */
package com.brivitra.commons;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * HTTP连接调用工具类
 *
 */
@Deprecated
public class HttpUtils {

    private static final Logger log = LoggerFactory.getLogger(HttpUtils.class);

    /**
     * 【同步】http请求接口,默认使用UTF-8编码
     */
    public static final String getAsString(String url) {
        return getAsString(url, StandardCharsets.UTF_8.name());
    }

    /**
     * 【同步】http请求接口,使用指定编码
     *
     * @param url     请求地址
     * @param charset 编码
     */
    public static final String getAsString(String url, String charset) {
        InputStream is = null;
        try {
            // 发起请求，读取响应内容
            is = getInputSteam(url);
            // charset names the decoding of the whole body; an unknown charset name fails inside
            // the try block and yields the empty string.
            return IOUtils.toString(is, charset);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(is);
        }
        // Reached only after an exception, so a failed request and an empty body both come back as
        // the empty string.
        return "";
    }

    /**
     * 【同步】http请求接口,将响应内容保存到文件
     *
     * @param url  请求地址
     * @param file 储存文件
     */
    public static final boolean getAndSave(String url, File file) {
        InputStream is = null;
        OutputStream out = null;
        try {
            // 发起请求，读取响应内容
            is = getInputSteam(url);
            // FileOutputStream creates or truncates the target file before any bytes are copied.
            out = new FileOutputStream(file);
            byte[] buf = new byte[1024];
            int len = 0;
            // Copies in 1024 byte chunks until read returns -1 at end of stream; a 2500 byte body
            // takes writes of 1024, 1024 and 452 bytes.
            while ((len = is.read(buf)) != -1) {
                out.write(buf, 0, len);
                out.flush();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(is);
            close(out);
        }
        // False comes back only when an exception was caught; both streams are closed either way.
        return false;
    }

    public static InputStream getInputSteam(String url) throws IOException {
        // 将中文转化为URL
        if (CharUtils.isChinese(url)) {
            url = processUrl(url);
        }

        URL get = new URL(url);
        URLConnection urlConnection = get.openConnection();

        // 设置超时限制
        urlConnection.setConnectTimeout(10 * 1000);
        // Both timeouts are 10 seconds; a stalled connect or read throws SocketTimeoutException,
        // an IOException, to the caller.
        urlConnection.setReadTimeout(10 * 1000);

        // The caller owns the returned stream and must close it, as the GET helpers do through
        // close.
        return urlConnection.getInputStream();
    }

    /**
     * Null is ignored, so this can be called on streams that were never opened; an exception from
     * close is only printed.
     */
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parse URL
     */
    public static String processUrl(String url) throws UnsupportedEncodingException {
        return processUrl(url, StandardCharsets.UTF_8);
    }

    /**
     * Parse URL，编码后将:、/、?、=和&还原，空格转为%20
     */
    public static String processUrl(String url, Charset charset) throws UnsupportedEncodingException {
        // A blank url or a null charset throws from Validate before any encoding.
        Validate.notBlank(url);
        Validate.notNull(charset);
        url = URLEncoder.encode(url, charset.name());
        // URLEncoder encodes every reserved character and turns spaces into plus signs, so the
        // separators are restored and plus becomes %20; for a b/c?x=1 the encoder gives
        // a+b%2Fc%3Fx%3D1 and the result is a%20b/c?x=1. A literal plus was already encoded as
        // %2B, so the last replacement does not touch it.
        return url.replaceAll("%3A", ":").replaceAll("%2F", "/").replaceAll("%3F", "?").replaceAll("%3D", "=")
                .replaceAll("%26", "&").replaceAll("\\+", "%20");
    }

    public static final String post(String url, String paramsStr) {
        /*必要时需要对参数进行URLEncoder.encode*/
        try {
            // 发送POST请求
            URL request = new URL(url);
            URLConnection urlConnection = request.openConnection();
            HttpURLConnection httpUrlConnection = (HttpURLConnection) urlConnection;
            httpUrlConnection.setDoInput(true);
            httpUrlConnection.setDoOutput(true);
            httpUrlConnection.setUseCaches(false);
            // Only a 5 second connect timeout is set here.
            httpUrlConnection.setConnectTimeout(5000);
            // The Content-type header is always application/json, whatever paramsStr holds.
            httpUrlConnection.setRequestProperty("Content-type", "application/json");
            httpUrlConnection.setRequestMethod("POST");
            httpUrlConnection.connect();

            // 设置POST请求数据
            OutputStream outStrm = httpUrlConnection.getOutputStream();
            // A null or blank paramsStr sends an empty body; the stream is still closed so the
            // request can complete.
            if (paramsStr != null && paramsStr.trim().length() > 0) {
                outStrm.write(paramsStr.getBytes(StandardCharsets.UTF_8));
                outStrm.flush();
            }
            outStrm.close();

            // 获取POST返回数据
            InputStream inStrm = httpUrlConnection.getInputStream();

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            byte[] retdata = new byte[1024];
            int len = -1;
            while ((len = inStrm.read(retdata)) != -1) {
                outStream.write(retdata, 0, len);
            }
            inStrm.close();
            outStream.flush();
            outStream.close();
            // The body is decoded as UTF-8 regardless of any charset the server declares.
            String rets = new String(outStream.toByteArray(), StandardCharsets.UTF_8);
            // Both branches return the same text; the status code only picks the log level.
            if (httpUrlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                log.info("post request ok");
                return rets;
            } else {
                log.warn("post request fail");
                return rets;
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
            log.error(e.getMessage(), e);
        } catch (ProtocolException e) {
            e.printStackTrace();
            log.error(e.getMessage(), e);
        } catch (IOException e) {
            e.printStackTrace();
            log.error(e.getMessage(), e);
        }
        // Reached only after one of the caught exceptions.
        return "";
    }

    /**
     * Instance method: it writes str as UTF-8 without flushing or closing out, and an IOException
     * is only logged.
     */
    public void write(OutputStream out, String str) {
        try {
            out.write(str.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            log.error(e.getMessage(), e);
        }
    }

    public static void main(String[] args) throws UnsupportedEncodingException {
        String html = post("http://control.deploy.example/api/deploy/", "asd");
        System.out.println(html);
    }

}
