/*
 * Encrypts data of any length with an RSA public key built from X.509 bytes. It splits the input
 * into chunks that each fit one PKCS#1 v1.5 block and concatenates the encrypted blocks.
 */
package com.brivitra.commons;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA工具类
 */
@Deprecated
public class RSAUtils {

    /**
     * PKCS1填充占用的字节数
     */
    private static final int PADDING_LENGTH = 11;

    /**
     * X.509编码的公钥
     */
    public static PublicKey getPublicKey(byte[] keyBytes) throws Exception {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
    }

    /**
     * 公钥加密，按密钥允许的长度分段(1024位密钥每段117字节)
     */
    public static byte[] encry(byte[] data, PublicKey publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // A 1024-bit modulus gives 128 - 11 = 117 bytes per chunk, and each chunk encrypts to 128
        // bytes, so 300 bytes become 3 blocks of output; empty input gives an empty array.
        int blockSize = ((RSAPublicKey) publicKey).getModulus().bitLength() / 8 - PADDING_LENGTH;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += blockSize) {
            out.write(cipher.doFinal(data, offset, Math.min(blockSize, data.length - offset)));
        }
        return out.toByteArray();
    }
}
