package com.brivitra.commons;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.crypto.cipher.CryptoCipher;
import org.apache.commons.crypto.cipher.CryptoCipherFactory;
import org.apache.commons.crypto.utils.Utils;

@Deprecated
public final class AESCryptoUtils {


    /**
     * The constant TRANSFORM.
     * {@link CryptoCipherFactory.CipherProvider}
     */
    public final static String TRANSFORM = "AES/CBC/PKCS5Padding";


    public final static String INIT_VECTOR = "4459554048221463";

    /**
     * Decrypt string.
     *
     * @param secretKey   the secret key
     * @param encryptText the encrypt text
     * @return the string
     * @throws Exception the exception
     */
    public static String decrypt(String secretKey, String encryptText) throws Exception {
        return decrypt(TRANSFORM, secretKey, encryptText);
    }

    /**
     * Decrypt string.
     *
     * @param transform   the transform
     * @param secretKey   the secret key
     * @param encryptText the encrypt text
     * @return the string
     * @throws Exception the exception
     */
    public static String decrypt(String transform, String secretKey, String encryptText) throws Exception {
        SecretKeySpec key = new SecretKeySpec(getUTF8Bytes(secretKey), "AES");
        IvParameterSpec iv = new IvParameterSpec(getUTF8Bytes(INIT_VECTOR));
        Properties properties = new Properties();
        properties.setProperty(CryptoCipherFactory.CLASSES_KEY, CryptoCipherFactory.CipherProvider.JCE.getClassName());

        byte[] encrypt = Base64.getDecoder().decode(encryptText);
        final int bufferSize = encrypt.length;
        ByteBuffer inBuffer = ByteBuffer.allocateDirect(bufferSize);
        ByteBuffer outBuffer = ByteBuffer.allocateDirect(bufferSize);
        inBuffer.put(encrypt); // here in may be file stream or output of other
        // cipher
        inBuffer.flip();
        try (CryptoCipher decipher = Utils.getCipherInstance(transform, properties)) {
            decipher.init(Cipher.DECRYPT_MODE, key, iv);
            decipher.update(inBuffer, outBuffer);
            decipher.doFinal(inBuffer, outBuffer);
        }

        outBuffer.flip();
        byte[] decoded = new byte[outBuffer.remaining()];
        outBuffer.get(decoded);

        return new String(decoded, StandardCharsets.UTF_8);
    }

    /**
     * Encrypt string.
     *
     * @param secretKey the secret key
     * @param text      the text
     * @return the string
     * @throws Exception the exception
     */
    public static String encrypt(String secretKey , String text) throws Exception {
        return encrypt(TRANSFORM, secretKey, text);
    }

    /**
     * Encrypt string.
     *
     * @param transform the transform
     * @param secretKey the secret key
     * @param text     the text
     * @return the string
     * @throws Exception the exception
     */
    public static String encrypt(String transform, String  secretKey,  String text) throws Exception {

        SecretKeySpec key = new SecretKeySpec(getUTF8Bytes(secretKey), "AES");
        IvParameterSpec iv = new IvParameterSpec(getUTF8Bytes(INIT_VECTOR));
        Properties properties = new Properties();
        properties.setProperty(CryptoCipherFactory.CLASSES_KEY, CryptoCipherFactory.CipherProvider.JCE.getClassName());

        // the padded output is at most one block longer than the text
        final int bufferSize = getUTF8Bytes(text).length + 16;
        ByteBuffer inBuffer = ByteBuffer.allocateDirect(bufferSize);
        ByteBuffer outBuffer = ByteBuffer.allocateDirect(bufferSize);
        inBuffer.put(getUTF8Bytes(text)); // here in may be file stream or output of other cipher
        inBuffer.flip();

        try (CryptoCipher encipher = Utils.getCipherInstance(transform, properties)) {
            encipher.init(Cipher.ENCRYPT_MODE, key, iv);
            int n = encipher.update(inBuffer, outBuffer);
            int finalBytes = encipher.doFinal(inBuffer, outBuffer);

            outBuffer.flip();

            byte[] resultByte = new byte[n + finalBytes];

            outBuffer.duplicate().get(resultByte);
            return Base64.getEncoder().encodeToString(resultByte);
        }
    }

    private static byte[] getUTF8Bytes(String input) {
        return input.getBytes(StandardCharsets.UTF_8);
    }
}
