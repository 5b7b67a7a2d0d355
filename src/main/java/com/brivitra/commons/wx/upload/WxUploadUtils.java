/*
 * Downloads an image from a URL and passes its bytes to weixin-popular's MediaAPI.mediaUploadimg,
 * returning the URL in the upload result. A failed upload retries the whole method recursively
 * with a larger counter until the counter exceeds 3; then the error is logged and a BaseException
 * is thrown. The two-argument overload starts the counter at 1.
 */
package com.brivitra.commons.wx.upload;

import com.brivitra.commons.RestTemplates;
import com.brivitra.commons.exception.BaseException;

import java.io.ByteArrayInputStream;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

import weixin.popular.api.MediaAPI;
import weixin.popular.bean.media.UploadimgResult;

@Deprecated
public class WxUploadUtils {

    private static final Logger log = LoggerFactory.getLogger(WxUploadUtils.class);


    /**
     * 上传微信logo转换为微信的资源地址
     *
     * @param accessToken
     * @param logoUrl     自己系统的logo地址
     * @return
     */
    public static String uploadWxLogo(String accessToken, String logoUrl, int retryCount) {

        ResponseEntity<byte[]> imgRes = RestTemplates.INS.exchange(logoUrl, HttpMethod.GET, null, byte[].class);
        // Any status other than exactly 200, including other 2xx codes, returns null at once with
        // no retry, even partway through the retries.
        if (imgRes.getStatusCode().value() != 200) {
            return null;
        }
        ByteArrayInputStream inputStream = new ByteArrayInputStream(imgRes.getBody());

        UploadimgResult res = MediaAPI.mediaUploadimg(accessToken, inputStream);

        // A null, empty or "0" errcode counts as success.
        if (null != res && (res.getErrcode() == null || Objects.equals(res.getErrcode(), "") || Objects.equals(res.getErrcode(), "0"))) {
            return res.getUrl();
        } else {
            // Starting at 1, attempts run with counts 1, 2, 3 and 4, and the call at 4 throws, so
            // there are four uploads at most.
            if (retryCount > 3) {

                if (res != null) {
                    log.error(res.getErrmsg());
                } else {
                    log.error("微信返回值为null");
                }

                throw new BaseException("", "微信logo上传失败");
            }
            // The recursion re-enters at the download, so each retry fetches the image again as
            // well as uploading it.
            retryCount = retryCount + 1;
            return uploadWxLogo(accessToken, logoUrl, retryCount);
        }
    }

    /**
     * 上传微信logo转换为微信的资源地址
     *
     * @param accessToken
     * @param logoUrl     自己系统的logo地址
     * @return
     */
    public static String uploadWxLogo(String accessToken, String logoUrl) {

        return uploadWxLogo(accessToken,logoUrl,1);
    }
}
