/*
 * Encrypts text to a Base64 string and decrypts such strings back, using DES in CBC mode with
 * PKCS5 padding. The same key string supplies both the key and the initialization vector.
 */
package com.valviria.booklibrarymvp.utils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtils {
    /**
     * @param dataInput 待加密数据
     * @param key       密钥
     * @return Base64编码的base64Str
     * @throws Exception
     */
    public static String encryptDES(String dataInput, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        DESKeySpec desKey = new DESKeySpec(key.getBytes("UTF-8"));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(desKey);
        // The key's bytes double as the IV. DES/CBC init requires an 8-byte IV, so the key must
        // encode to exactly 8 bytes or init throws.
        IvParameterSpec iv = new IvParameterSpec(key.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
        byte[] result = cipher.doFinal(dataInput.getBytes("UTF-8"));
        char[] base64Str = BASE64.encode(result);
        return new String(base64Str);
    }

    /**
     * @param dataInput （Base64编码的base64Str）
     * @param key 密钥
     * @return 解密后的字符串
     * @throws Exception
     */
    public static String decryptDES(String dataInput, String key) throws Exception {
        IvParameterSpec iv = new IvParameterSpec(key.getBytes());
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "DES");
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
        //保存明文的字节数组
        byte[] decrypted = cipher.doFinal(BASE64.decode(dataInput.toCharArray()));
        return new String(decrypted);
    }
}
