/*
 * Unchecked exception with a fixed message meaning the signature was wrong.
 */
package com.brivitra.commons.pushmessage;

/**
 * 签名错误
 *
 */
@Deprecated
public class SignatureErrorException extends RuntimeException {
    public SignatureErrorException() {
        super("签名错误");
    }
}
