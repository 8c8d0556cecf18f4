/*
 * Offers Weex pages hashing, HMAC, AES and text-encoding helpers as direct calls that return
 * strings, each marked uiThread = false and reporting the name hmUtil. Every method first runs its
 * arguments through isEmpty and returns "" if any is null or blank. Otherwise it delegates to the
 * matching helper class and returns that result unchanged. A page therefore gets "" rather than an
 * error for bad input.
 */
package com.quadaren.service.container.modules;

import com.quadaren.smartpay.HashUtil;
import com.quadaren.smartpay.HexUtil;
import com.quadaren.smartpay.HmacUtil;
import com.quadaren.smartpay.AesUtil;
import com.quadaren.smartpay.Utf8Util;
import com.quadaren.smartpay.WeexMethod;

import java.io.UnsupportedEncodingException;

public class WeexUtilModule extends WeexBaseModule {
    private boolean isEmpty(String text) {
        // Whitespace-only text counts as empty, so md5("  ") returns "" without hashing anything.
        return text == null || text.trim().length() == 0;
    }

    @WeexMethod(uiThread = false)
    public String md5(String text) {
        if (isEmpty(text)) {
            return "";
        }

        return HashUtil.md5(text);
    }

    @WeexMethod(uiThread = false)
    public String sha1(String text) {
        if (isEmpty(text)) {
            return "";
        }

        return HashUtil.sha1(text);
    }

    @WeexMethod(uiThread = false)
    public String sha224(String text) {
        if (isEmpty(text)) {
            return "";
        }

        return HashUtil.sha224(text);
    }

    @WeexMethod(uiThread = false)
    public String sha256(String text) {
        if (isEmpty(text)) {
            return "";
        }

        return HashUtil.sha256(text);
    }

    @WeexMethod(uiThread = false)
    public String sha384(String text) {
        if (isEmpty(text)) {
            return "";
        }
        return HashUtil.sha384(text);
    }

    @WeexMethod(uiThread = false)
    public String sha512(String text) {
        if (isEmpty(text)) {
            return "";
        }

        return HashUtil.sha512(text);
    }

    @WeexMethod(uiThread = false)
    public String hmacMD5(String data, String secretKey) {
        // Both message and key must be non-blank, so a blank key returns "" rather than a keyed
        // digest.
        if (isEmpty(data) || isEmpty(secretKey)) {
            return "";
        }

        return HmacUtil.hmacMd5(data, secretKey);
    }

    @WeexMethod(uiThread = false)
    public String hmacSha1(String data, String secretKey) {
        if (isEmpty(data) || isEmpty(secretKey)) {
            return "";
        }

        return HmacUtil.hmacSha1(data, secretKey);
    }

    @WeexMethod(uiThread = false)
    public String hmacSha224(String data, String secretKey) {
        if (isEmpty(data) || isEmpty(secretKey)) {
            return "";
        }

        return HmacUtil.hmacSha224(data, secretKey);
    }

    @WeexMethod(uiThread = false)
    public String hmacSha256(String data, String secretKey) {
        if (isEmpty(data) || isEmpty(secretKey)) {
            return "";
        }

        return HmacUtil.hmacSha256(data, secretKey);
    }

    @WeexMethod(uiThread = false)
    public String hmacSha384(String data, String secretKey) {
        if (isEmpty(data) || isEmpty(secretKey)) {
            return "";
        }

        return HmacUtil.hmacSha384(data, secretKey);
    }

    @WeexMethod(uiThread = false)
    public String hmacSha512(String data, String secretKey) {
        if (isEmpty(data) || isEmpty(secretKey)) {
            return "";
        }

        return HmacUtil.hmacSha512(data, secretKey);
    }

    @WeexMethod(uiThread = false)
    public String aes256Decrypt(String data, String key, String iv) {
        // Each of data, key and iv must be non-blank; their formats and lengths are left to
        // AesUtil to check.
        if (isEmpty(data) || isEmpty(key) || isEmpty(iv)) {
            return "";
        }

        return AesUtil.decrypt(data, key, iv);
    }

    @WeexMethod(uiThread = false)
    public String aes256Encrypt(String text, String key, String iv) {
        if (isEmpty(text) || isEmpty(key) || isEmpty(iv)) {
            return "";
        }

        return AesUtil.encrypt(text, key, iv);
    }

    @WeexMethod(uiThread = false)
    public String hex(String content) {
        if (isEmpty(content)) {
            return "";
        }
        return HexUtil.encode(content);
    }

    @WeexMethod(uiThread = false)
    public String utf8(String content) {
        // s starts as "" and stays that way when Utf8Util throws UnsupportedEncodingException, so
        // an encoding failure returns the same result as blank input.
        String s = "";
        if (isEmpty(content)) {
            return s;
        }

        try {
            s = Utf8Util.encode(content);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return s;
    }

    @Override
    public String moduleName() {
        return "hmUtil";
    }
}
