/*
 * Converts a decimal amount string into uppercase Chinese numeral text that ends in 元, so that
 * each character can be mapped to one voice clip. convert splits off the fraction and reads the
 * integer part in two steps. First splitGroups cuts four-digit groups from the low end. Then
 * convertIntegerPart reads each group with convertGroup, adds its 万/亿/兆 unit and lets cleanZeros
 * tidy the zeros. The fraction is read digit by digit. Every method is static and keeps no state,
 * and digits are indexed by subtracting 48, so input is expected to hold only ASCII digits and at
 * most one dot.
 */
package com.quadaren.smartpay;

import java.util.ArrayList;
import java.util.List;

public class AmountTextConverter {

  /**
   * Returns null for null or empty input. Example "15.50": the integer "15" reads as 拾伍 and the
   * fraction "50" as 伍, giving 拾伍点伍元.
   */
  public static String convert(String digitText) {
    String result = null;
    if (digitText == null || "".equals(digitText)) return result;

    String decimalText = "";
    if (digitText.contains(".")) {
      int dotIndex = digitText.indexOf(".");
      decimalText = digitText.substring(dotIndex + 1);
      digitText = digitText.substring(0, dotIndex);
    }

    // convertIntegerPart knows only four group units, so it handles at most 16 digits. A longer
    // integer keeps its low 12 digits grouped and reads everything above them as plain digits
    // before 兆.
    if (digitText.length() <= 16) {
      result = convertIntegerPart(digitText);
    } else {
      int length = digitText.length();
      String zhaoWan = digitText.substring(length - 12);
      digitText = digitText.substring(0, length - 12);
      result = convertIntegerPart(zhaoWan);
      result = convertDigits(digitText) + "兆" + result;
    }

    // 整数位为零, result为空(如:0, 0.12等)
    if (digitText.equals("0") && result.equals("")) {
      // Example "0.35": the single all-zero group leaves only a leading 零, which cleanZeros
      // strips, so 零 is restored here and the result is 零点叁伍元.
      result = "零";
    }

    // 处理小数位
    if (!decimalText.equals("") && !decimalText.equals("00")) {
      // Only reached for a fraction other than "" or "00", so "8.00" and "8" both give 捌元.
      result = (result + "点") + convertFraction(decimalText);
      result += "元";
    } else {
      result += "元";
    }

    return result;
  }

  /**
   * 转换小数位
   */
  private static String convertFraction(String digits) {
    String[] units = new String[]{"零", "壹", "\u8cae", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < digits.length(); i++) {
      char unit = digits.charAt(i);
      // Subtracting 48, the code of '0', turns a digit character into its index in units.
      sb.append(units[unit - 48]);
    }
    String result = sb.toString();
    // Drops one trailing 零, so "30" reads as 叁. The caller already keeps "00" out.
    String lastChar = result.substring(result.length() - 1, result.length());
    if (lastChar.equals("零")) {
      result = result.substring(0, result.length() - 1);
    }
    return result;
  }

  /**
   * Reads digits one by one with no place units. convert uses it for the digits above the low 12
   * of an integer longer than 16 digits.
   */
  private static String convertDigits(String digits) {
    String units[] = new String[]{"零", "壹", "\u8cae", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    StringBuffer tempStr = new StringBuffer();
    for (int i = 0; i < digits.length(); i++) {
      char digit = digits.charAt(i);
      tempStr.append(units[digit - 48]);
    }
    return tempStr.toString();
  }

  private static String convertIntegerPart(String digits) {
    String[] units = new String[]{"", "万", "亿", "兆"};
    List<String> groups = splitGroups(digits);
    StringBuffer buffer = new StringBuffer();
    // Groups arrive lowest first, so each one is inserted at the front with units[i]. A group
    // shorter than four digits either had leading zeros or is the top group; a 零 goes before it,
    // and cleanZeros later merges or strips it. Example "10005": groups "5" and "1" build 零壹万零伍,
    // which is cleaned to 壹万零伍.
    for (int i = 0; i < groups.size(); i++) {
      String group = groups.get(i);
      String addedUnit = units[i];
      if (group.length() != 0) {
        buffer.insert(0, convertGroup(group) + addedUnit);
      }
      if (group.length() < 4) {
        buffer.insert(0, "零");
      }
    }
    return cleanZeros(buffer);
  }

  /**
   * 清除多余的零
   */
  private static String cleanZeros(StringBuffer buffer) {
    // Collapses each run of 零 into one and strips leading 零, such as the marker put before the top
    // group.
    return buffer.toString().replaceAll("零+", "零")
      .replaceAll("^零+", "")
      .replaceAll("零$+", "");
  }

  /**
   * Walks from the units digit up. lastIsZero turns true once a nonzero digit is seen, so zeros at
   * the low end stay silent and a run of inner zeros reads as a single 零: "1005" gives 壹仟零伍. 壹拾 is
   * read as 拾 only at the front of the group, so "110" gives 壹佰壹拾. A group with no nonzero
   * digit gives 零.
   */
  private static String convertGroup(String digits) {
    String[] units = new String[]{"零", "壹", "\u8cae", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    String[] units_change = new String[]{"", "拾", "佰", "仟"};

    StringBuffer buffer = new StringBuffer();
    boolean lastIsZero = false;
    int digitLen = digits.length();
    for (int i = digitLen - 1; i >= 0; i--) {
      char digit = digits.charAt(i);
      if (digit == '0') {
        if (!lastIsZero) {
          continue;
        }
        buffer.insert(0, "零");

        // After writing one 零, j steps left past the rest of the zero run, and setting i to j + 1
        // makes the loop's i-- land on the next nonzero digit. splitGroups strips leading zeros,
        // so the run always ends at a nonzero digit.
        int j = i;
        while (j > 0) {
          j--;
          if (digits.charAt(j) != '0') {
            break;
          }
        }
        i = j + 1;

        continue;
      }
      lastIsZero = true;
      String digitText = units[Integer.valueOf(digit) - 48];
      // digitLen - i - 1 is the place of digit i counted from the right. In "1005", i = 0 gives 3,
      // which is 仟.
      String unit = units_change[digitLen - i - 1];
      if (digitText.equals("壹") && unit.equals("拾") && i == 0) {
        buffer.insert(0, unit);// 开头的壹拾 只读作 拾
      } else {
        buffer.insert(0, digitText + unit);
      }
    }

    if (buffer.length() == 0) {
      buffer.append("零");
    }

    return buffer.toString();
  }

  /**
   * Reverses the string and cuts four-character slices from its front, which is the low end, so
   * the list holds the lowest group first. Each slice is reversed back and stripped of leading
   * zeros, so an all-zero group becomes "". The loop takes a slice only while characters remain
   * after it, and the last slice, full or short, is taken after the loop. Example "123456" gives
   * "3456", then "12".
   */
  private static List<String> splitGroups(String digits) {
    List<String> groups = new ArrayList<>();
    int groupLen = 4;
    StringBuffer buffer = new StringBuffer(digits);
    buffer = buffer.reverse();
    int begin = 0;
    int end = groupLen;

    while (end < buffer.length()) {
      StringBuffer group = new StringBuffer(buffer.subSequence(begin, end));
      group = group.reverse();
      while (group.length() > 0 && group.charAt(0) == '0') {
        group = group.deleteCharAt(0);
      }
      groups.add(group.toString());
      begin += groupLen;
      end += groupLen;

    }

    if (begin < buffer.length()) {
      end = buffer.length();
      StringBuffer group = new StringBuffer(buffer.subSequence(begin, end));
      group = group.reverse();
      while (group.length() > 0 && group.charAt(0) == '0') {
        group = group.deleteCharAt(0);
      }
      groups.add(group.toString());
    }

    return groups;
  }
}
