package com.quadaren.smartpay;

/**
 * 文本判空。
 */
public class TextCheckUtils {

    public static boolean isEmpty(String text) {
        return StringUtil2.isEmpty(text);
    }

    public static boolean isNotEmpty(String text) {
        return StringUtil2.isNotEmpty(text);
    }
}
