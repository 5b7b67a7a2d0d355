/*
 * Signals a failed upload with the fixed code "007901" and a fixed message, carrying no cause.
 */
package com.brivitra.commons.service.exception;

import com.brivitra.commons.exception.BaseException;

/***
 * 附件上传失败异常
 */
@Deprecated
public class UploadFileException extends BaseException {

    public UploadFileException() {
        super("007901", "上传文件失败");
    }


}
