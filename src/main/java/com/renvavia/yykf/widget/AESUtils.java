/*
 * Turns text into AES ciphertext and back with the JDK Cipher API, using Base64 as the text form.
 * encrypt and decrypt(String) use CBC with PKCS5 padding, the static sKey and the per-instance IV,
 * and reach that IV through the single instance that getInstance hands out. Encrypt and
 * decrypt(String, String, String) follow the same CBC scheme with a key and IV supplied by the
 * caller. encrypt2 goes through doAES, which asks for plain "AES" with no IV, so its output is not
 * the CBC form that either decrypt method reads. encodeBytes is a separate encoding of bytes into
 * letters.
 */
package com.renvavia.yykf.widget;

import com.renvavia.yykf.utils.LogUtils;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.tomcat.util.codec.binary.Base64;

import sun.misc.BASE64Decoder;
import sun.misc.BASE64Encoder;

public class AESUtils {

    /**
     * Shared key for encrypt, encrypt2 and decrypt; its bytes go straight into SecretKeySpec, so
     * their count must be an AES key size (16, 24 or 32) or cipher init fails.
     */
    public static String sKey = "YOUR_AES_KEY_16B";
    /**
     * IV for encrypt and decrypt; CBC init needs exactly 16 bytes here, otherwise it throws
     * InvalidAlgorithmParameterException.
     */
    private String ivParameter = "YOUR_AES_IV_16BY";


    private static AESUtils instance = null;

    private AESUtils() {

    }

    /**
     * Builds the instance on the first call and returns that same object afterwards, so every
     * instance method reads the same IV.
     */
    public static AESUtils getInstance() {
        if (instance == null)
            instance = new AESUtils();
        return instance;
    }

    /**
     * 加密
     */
    public String encrypt(String sSrc) throws Exception {
        // Key and IV bytes come from the platform default charset, while the plaintext is encoded
        // as UTF-8, which is the charset decrypt uses to rebuild the string.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] raw = sKey.getBytes();

        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes());//使用CBC模式，需要一个向量iv，可增加加密算法的强度
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        byte[] encrypted = cipher.doFinal(sSrc.getBytes("utf-8"));

        // decrypt reads this form back with the matching sun.misc BASE64Decoder.
        return new BASE64Encoder().encode(encrypted);//此处使用BASE64做转码。
    }

    /**
     * @param content 加密内容
     * @return String 返回加密并经Base64编码之后的字符串
     */
    public static String encrypt2(String content) {
        // Stays empty if the UTF-8 conversion throws, so callers get "" rather than an exception.
        String s = "";
        try {
            // Uses the provider's default AES mode with no IV and the default-charset bytes of
            // both the text and the key.
            byte[] result = doAES(Cipher.ENCRYPT_MODE, content.getBytes(), sKey.getBytes());
            s = new String(new Base64().encode(result), "utf-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.e("加密失败，errormsg=" + e.getMessage());
        }
        return s;
    }

    /**
     * 加密/解密数据
     *
     * @param mode     Cipher.ENCRYPT_MODE加密模式 / Cipher.DECRYPT_MODE解密模式
     * @param content  加密/解密的内容
     * @param password 密钥
     */
    public static byte[] doAES(int mode, byte[] content, byte[] password) {
        // Any failure, from a bad key length to a padding error in DECRYPT_MODE, is logged and
        // turns into a null return, so callers must check for null.
        try {
            //创建AES秘钥
            SecretKeySpec secretKeySpec = new SecretKeySpec(password, "AES");
            //创建密码器
            Cipher cipher = Cipher.getInstance("AES");
            byte[] enCodeFormat = content;
            //初始化
            cipher.init(mode, secretKeySpec);
            //加密之后的字节数组，解密后的字节数组
            byte[] result = cipher.doFinal(enCodeFormat);
            return result;
        } catch (Exception e) {
            LogUtils.e("加解密失败，errormsg=", e.getMessage());
            return null;
        }
    }


    /**
     * 解密
     */
    public String decrypt(String sSrc) throws Exception {
        // Any failure yields null instead of throwing, including malformed Base64 or a wrong key
        // or IV that fails the padding check.
        try {
            // ASCII here and the default charset in encrypt give the same bytes as long as the key
            // is plain ASCII.
            byte[] raw = sKey.getBytes("ASCII");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            byte[] encrypted1 = new BASE64Decoder().decodeBuffer(sSrc);//先用base64解密
            try {
                byte[] original = cipher.doFinal(encrypted1);
                String originalString = new String(original, "utf-8");
                return originalString;
            } catch (Exception e) {
                return null;
            }
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * 加密
     */
    public static String Encrypt(String sSrc, String key, String ivs) throws Exception {
        // A null key or one that is not exactly 16 characters returns null before any cipher work,
        // so a 15-character key gives null; ivs is not checked and must still yield 16 bytes for
        // CBC.
        if (key == null) {
            return null;
        }
        // 判断Key是否为16位
        if (key.length() != 16) {
            return null;
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        IvParameterSpec iv = new IvParameterSpec(ivs.getBytes());//使用CBC模式，需要一个向量iv，可增加加密算法的强度
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        byte[] encrypted = cipher.doFinal(sSrc.getBytes("utf-8"));
        return new BASE64Encoder().encode(encrypted);//此处使用BASE64做转码。
    }

    /**
     * 解密
     */
    public String decrypt(String sSrc, String key, String ivs) throws Exception {
        // Instance counterpart of Encrypt with a caller-supplied key and IV; it has no
        // 16-character check, and any failure, including a null key, comes back as null.
        try {
            byte[] raw = key.getBytes("ASCII");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec(ivs.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            byte[] encrypted1 = new BASE64Decoder().decodeBuffer(sSrc);//先用base64解密
            try {
                byte[] original = cipher.doFinal(encrypted1);
                String originalString = new String(original, "utf-8");
                return originalString;
            } catch (Exception e) {
                return null;
            }
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Maps each byte to two letters from 'a' to 'p', high nibble first, so 0x3C becomes "dm"; the
     * & 0xF drops sign extension, so (byte) 0xF0 becomes "pa". The output is twice as long as the
     * input.
     */
    public static String encodeBytes(byte[] bytes) {
        StringBuilder strBuf = new StringBuilder();
        for (byte b : bytes) {
            strBuf.append((char) (((b >> 4) & 0xF) + 'a'));
            strBuf.append((char) ((b & 0xF) + 'a'));
        }
        return strBuf.toString();
    }
}
