package com.quadaren.smartpay;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests of a text's UTF-8 bytes, in lower-case hex.
 */
public final class HashUtil {
    private HashUtil() {
    }

    public static String md5(String text) {
        return digest("MD5", text);
    }

    public static String sha1(String text) {
        return digest("SHA-1", text);
    }

    public static String sha224(String text) {
        return digest("SHA-224", text);
    }

    public static String sha256(String text) {
        return digest("SHA-256", text);
    }

    public static String sha384(String text) {
        return digest("SHA-384", text);
    }

    public static String sha512(String text) {
        return digest("SHA-512", text);
    }

    private static String digest(String algorithm, String text) {
        try {
            return HexUtil.encode(MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(algorithm, e);
        }
    }
}
