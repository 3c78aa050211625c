/*
 * Encrypts and decrypts strings with AES, using the UTF-8 bytes of a caller-supplied string as the
 * key. AES_Encrypt turns UTF-8 text into Base64 ciphertext, and AES_Decrypt reverses this and
 * trims the result. Both get their key from generateKey.
 */
package com.robot.aiya.utils;

import com.google.firebase.crashlytics.buildtools.reloc.org.apache.commons.codec.binary.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密
 * */
public class CryptAES {

	/**
	 * ECB uses no IV, so equal plaintexts under one key give equal ciphertexts. PKCS5 always adds
	 * 1 to 16 bytes of padding, so both 16 and 20 input bytes become 32.
	 */
	private static final String AESTYPE = "AES/ECB/PKCS5Padding";

    public static String AES_Encrypt(String keyStr, String plainText) {
        byte[] encrypt = null;
        try{
            Key key = generateKey(keyStr);
            Cipher cipher = Cipher.getInstance(AESTYPE);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            encrypt = cipher.doFinal(plainText.getBytes("UTF-8"));
        }catch(Exception e){
            e.printStackTrace();
            // Any failure is printed and rethrown unchecked, so callers need not declare
            // exceptions.
            throw new RuntimeException(e);
        }
        return new String(Base64.encodeBase64(encrypt));		
    }

    public static String AES_Decrypt(String keyStr, String encryptData) throws Exception {
        byte[] decrypt = null;
        try{
            Key key = generateKey(keyStr);
            Cipher cipher = Cipher.getInstance(AESTYPE);
            cipher.init(Cipher.DECRYPT_MODE, key);
            decrypt = cipher.doFinal(Base64.decodeBase64(encryptData));
        }catch(Exception e){
            e.printStackTrace();
            // Unlike encryption, failures keep their checked type, so a wrong key or damaged input
            // surfaces as the original exception.
            throw e;
        }
        // trim removes leading and trailing whitespace, so a round trip does not keep it.
        return new String(decrypt, "UTF-8").trim();
    }

    private static Key generateKey(String key)throws Exception{
        try{
            // The key is used as-is, so its UTF-8 form must be 16, 24 or 32 bytes long, or
            // Cipher.init fails.
            return new SecretKeySpec(key.getBytes("UTF-8"),"AES");
        }catch(Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    public static void main2(String[] args) throws Exception{
        String keyStrs="YOUR_AES_KEY_16B";
        String encryptDatas="+ieEQ6mXkfKMmCczz5hhZISK1Qc/yD3fsRMG1VYb6KBo9YMWx33qEZqhXNhW41VJ";
        String decDatas=AES_Decrypt(keyStrs, encryptDatas);
        System.out.println(decDatas);
    }

	 public static void main(String[] args) throws Exception {
        String keyStrs="YOUR_AES_KEY_16B";
        String dataStrs="{\n" +
                "\t\"phone\": \"10000000000\"\n" +
                "}";
        // The round trip should print text equal to dataStrs.
        String encryptDatas=AES_Encrypt(keyStrs, dataStrs);
        System.err.println(">>>");
        System.err.println(">>>"+encryptDatas+"<<<2");
        String decDatas=AES_Decrypt(keyStrs, encryptDatas);
        System.err.println(decDatas);
    }

}
