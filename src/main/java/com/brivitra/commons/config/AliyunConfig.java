/*
 * Injects five object-storage settings from Spring properties at bean creation: the access key
 * pair, the bucket, the download domain and the endpoint. The fields are private and only have
 * getters, so their values stay fixed after injection. Each placeholder has an empty default, so
 * an unconfigured setting reads as an empty string, not null.
 */
package com.brivitra.commons.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * @Description oss配置
 */
@Component
@Deprecated
public class AliyunConfig {

	/**
	 * When the property is missing, the value is empty.
	 */
	@Value("${aliyun.accesskey.id:}")
	private String accessKeyId;// 阿里云AccessKey ID

	@Value("${aliyun.accesskey.secret:}")
	private String accessKeySecret;// 阿里云AccessKey Secret

	@Value("${aliyun.oss.bucket:}")
	private String bucketName;// bucket名称

	@Value("${aliyun.oss.download.url:}")
	private String outerDomain;  //下载图片域名

	@Value("${aliyun.oss.endpoint:}")
	private String endpoint;

	public String getAccessKeyId() {
		return accessKeyId;
	}

	public String getAccessKeySecret() {
		return accessKeySecret;
	}

	public String getBucketName() {
		return bucketName;
	}

	public String getOuterDomain() {
		return outerDomain;
	}

	public String getEndpoint() {
		return endpoint;
	}
}
