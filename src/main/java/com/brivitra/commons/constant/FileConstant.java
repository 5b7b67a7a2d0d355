/*
 * String constants for file handling: an upload-system name, the path separator, the .xls
 * extension and two charset names.
 */
package com.brivitra.commons.constant;

@Deprecated
public class FileConstant {

    /** 上传系统FastDFS */
    public static final String UPLOAD_SERVICE_FASTDFS = "fastdfs";

    /**
     * Linux slash
     */
    public static final String LINUX_SLASH = "/";

    /**
     * Includes the leading dot, so it appends straight onto a base file name.
     */
    public static final String FILE_TYPE_XLS = ".xls";

    /**
     * 编码格式
     */
    public static final String ENCODE_TYPE_UTF_8 = "UTF-8";

    /**
     * 编码格式
     */
    public static final String ENCODE_TYPE_ISO_8859_1 = "iso-8859-1";

}
