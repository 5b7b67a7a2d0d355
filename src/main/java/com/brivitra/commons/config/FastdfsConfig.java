/*
 * Injects the upload-system selector and the tracker and access paths at bean creation, and
 * exposes them only through getters. Every property here has an empty default, so callers should
 * test for empty strings rather than null.
 */
package com.brivitra.commons.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
@Deprecated
public class FastdfsConfig {
	
	/**
	 * With the property unset, the value is empty.
	 */
	@Value("${fileupload.system:}")
	private String uploadSystem;
	
	@Value("${fastdfs.fdfs.tracker.path:}")
	private String fastdfsTrackerPath;
	
	@Value("${fastdfs.access.path:}")
	private String fastdfsAccessPath;

	public String getUploadSystem() {
		return uploadSystem;
	}

	public String getFastdfsTrackerPath() {
		return fastdfsTrackerPath;
	}

	public String getFastdfsAccessPath() {
		return fastdfsAccessPath;
	}
	
}
