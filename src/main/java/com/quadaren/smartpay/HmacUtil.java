package com.quadaren.smartpay;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMACs of a text's UTF-8 bytes under a key's UTF-8 bytes, in lower-case hex.
 */
public final class HmacUtil {
    private HmacUtil() {
    }

    public static String hmacMd5(String data, String key) {
        return hmac("HmacMD5", data, key);
    }

    public static String hmacSha1(String data, String key) {
        return hmac("HmacSHA1", data, key);
    }

    public static String hmacSha224(String data, String key) {
        return hmac("HmacSHA224", data, key);
    }

    public static String hmacSha256(String data, String key) {
        return hmac("HmacSHA256", data, key);
    }

    public static String hmacSha384(String data, String key) {
        return hmac("HmacSHA384", data, key);
    }

    public static String hmacSha512(String data, String key) {
        return hmac("HmacSHA512", data, key);
    }

    private static String hmac(String algorithm, String data, String key) {
        try {
            Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), algorithm));
            return HexUtil.encode(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(algorithm, e);
        }
    }
}
