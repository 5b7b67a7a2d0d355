/*
 * Carries the result of one upload: the storage key, a URL for viewing it and, for Alipay material
 * only, the image id Alipay returned. Lombok @Data leaves these hand-written accessors as they
 * are.
 */
package com.brivitra.commons.service.dto;

import lombok.Data;
import lombok.ToString;

/***
 * 文件对象
 */
@Data
@ToString
@Deprecated
public class UploadFlie {

    /** 预览链接  私有的bucket需要签名*/
    private String previewLink;

    /** 存储的key */
    private String link;

    /** 支付宝上传图片返回的id(支付宝进件使用) */
    private String aliImageId;


    public String getPreviewLink() {
        return previewLink;
    }

    public String getLink() {
        return link;
    }

    public String getAliImageId() {
        return aliImageId;
    }

    public void setPreviewLink(String previewLink) {
        this.previewLink = previewLink;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setAliImageId(String aliImageId) {
        this.aliImageId = aliImageId;
    }
}
