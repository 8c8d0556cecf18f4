package com.quadaren.smartpay;

/**
 * 银行卡号工具。
 */
public class BankNoUtil {

    /**
     * Groups the digits in fours, e.g. "6222021234567890123" gives "6222 0212 3456 7890 123";
     * spaces already in the number are dropped first. Null gives "".
     */
    public static String formatCardNo(String cardNo) {
        if (cardNo == null) {
            return "";
        }
        String digits = cardNo.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }
}
