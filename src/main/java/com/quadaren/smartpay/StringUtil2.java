package com.quadaren.smartpay;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 字符串工具：判空、校验、脱敏和金额（分）格式化。
 */
public class StringUtil2 {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern AMOUNT = Pattern.compile("^\\d+(\\.\\d{1,2})?$");
    private static final Pattern ALNUM_CHINESE = Pattern.compile("^[A-Za-z0-9\\u4e00-\\u9fa5]+$");

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /**
     * Null, empty or only whitespace.
     */
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isNotBlank(String s) {
        return !isBlank(s);
    }

    /**
     * Null-safe equals: two nulls are equal.
     */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Length in bytes of s in the given charset, e.g. a Chinese character counts 2 in GBK.
     */
    public static int byteLength(String s, String charsetName) {
        return s == null ? 0 : s.getBytes(Charset.forName(charsetName)).length;
    }

    public static boolean containsChinese(String s) {
        if (s == null) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            if (Character.UnicodeScript.of(s.charAt(i)) == Character.UnicodeScript.HAN) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only letters A-Z/a-z, digits and Chinese characters, and at least one of them.
     */
    public static boolean isAlphanumericChinese(String s) {
        return s != null && ALNUM_CHINESE.matcher(s).matches();
    }

    public static boolean isDigits(String s) {
        if (isEmpty(s)) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) < '0' || s.charAt(i) > '9') {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmail(String s) {
        return s != null && EMAIL.matcher(s).matches();
    }

    /**
     * True unless s is a plain yuan amount: digits with at most two decimals.
     */
    public static boolean isNotValidAmount(String s) {
        return s == null || !AMOUNT.matcher(s.trim()).matches();
    }

    /**
     * Keeps letters A-Z/a-z, digits and Chinese characters; drops everything else.
     */
    public static String removeNonAlphanumeric(String s) {
        return s == null ? null : s.replaceAll("[^A-Za-z0-9\\u4e00-\\u9fa5]", "");
    }

    /**
     * Drops emoji and other characters outside the basic plane, pictographic symbols and control
     * characters.
     */
    public static String removeInvalidChars(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            i += Character.charCount(cp);
            int type = Character.getType(cp);
            if (Character.isSupplementaryCodePoint(cp) || type == Character.OTHER_SYMBOL
                    || type == Character.CONTROL || type == Character.SURROGATE) {
                continue;
            }
            sb.appendCodePoint(cp);
        }
        return sb.toString();
    }

    public static String repeat(String s, int times) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < times; i++) {
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * 13812345678 becomes 138****5678; shorter than 7 characters is returned as it is.
     */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + repeat("*", phone.length() - 7) + phone.substring(phone.length() - 4);
    }

    /**
     * 6222021234567890 becomes "6222 **** **** 7890"; 8 characters or fewer are returned as they are.
     */
    public static String maskBankCard(String cardNo) {
        if (cardNo == null || cardNo.length() <= 8) {
            return cardNo;
        }
        return cardNo.substring(0, 4) + " **** **** " + cardNo.substring(cardNo.length() - 4);
    }

    /**
     * Yuan text to cents, rounding half up past two decimals. Blank is 0; other text that is not a
     * number throws NumberFormatException.
     */
    public static long parseCents(String yuan) {
        if (isBlank(yuan)) {
            return 0;
        }
        return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValue();
    }

    /**
     * Cents as yuan with two decimals, e.g. 1234 gives "12.34".
     */
    public static String formatCents(long cents) {
        return formatCents(cents, "%.2f");
    }

    /**
     * Cents as yuan through a String.format pattern, e.g. (1234, "%.2f元") gives "12.34元".
     */
    public static String formatCents(long cents, String format) {
        return String.format(Locale.ROOT, format, BigDecimal.valueOf(cents, 2));
    }

    /** An amount held as double (already yuan) with two decimals, e.g. 12.3 gives "12.30". */
    public static String formatDouble(double yuan) {
        return String.format(Locale.ROOT, "%.2f", BigDecimal.valueOf(yuan));
    }

    /** Cents held as double, as yuan through a String.format pattern. */
    public static String formatDecimal(double cents, String format) {
        return String.format(Locale.ROOT, format, BigDecimal.valueOf(cents).movePointLeft(2));
    }

    /**
     * A decimal number in text through a DecimalFormat pattern (half up), e.g. ("3.456", "#0.00元")
     * gives "3.46元". Blank gives "".
     */
    public static String formatNumber(String number, String pattern) {
        if (isBlank(number)) {
            return "";
        }
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ROOT));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(new BigDecimal(number.trim()));
    }
}
