/*
 * Builds and reformats JSON as plain text without a parser, and uses org.json to check whether a
 * string holds a JSON object. format walks the input one character at a time. It keeps a nesting
 * level that braces and brackets raise and lower, and writes a newline plus that many tabs after
 * openers and commas.
 */
package com.quadaren.smartpay;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonFormatter {

    // 由key-value生成json串
    public static String toJsonPair(String key, String value) {
        // Key and value are inserted as they are, so neither may contain quotes or backslashes;
        // key a with value b gives {"a":"b"}.
        String jsonStr = String.format("{\"%s\":\"%s\"}", key, value);
        return jsonStr;
    }


    /**
     * 格式化json字符串
     * @param jsonStr  需要格式化的json串
     * @return String   return 格式化后的json串
     */
    public static String format(String jsonStr) {

        int level = 0;
        char lastChar = '\0';
        StringBuffer jsonForMatStr = new StringBuffer();
        int length = jsonStr.length();
        for(int i=0; i<length; i++)
        {
            // Characters are not tracked as inside or outside quoted strings, so a comma, colon or
            // brace inside a value is reformatted too.
            char c = jsonStr.charAt(i);

            switch(c) {
                case '{':
                    level++;
                    jsonForMatStr.append(c + "\n");
                    jsonForMatStr.append(indent(level));
                    break;

                case '}':
                    level--;
                    jsonForMatStr.append("\n");
                    jsonForMatStr.append(indent(level));
                    jsonForMatStr.append(c);
                    break;

                case ',':
                    jsonForMatStr.append(c + "\n");
                    jsonForMatStr.append(indent(level));
                    break;

                case ':':
                    jsonForMatStr.append(c + " ");
                    break;

                case '[':
                    level++;
                    // 空数组不换行
                    if (jsonStr.charAt(i + 1) == ']') {
                        jsonForMatStr.append(c);
                    } else {
                        jsonForMatStr.append(c + "\n");
                        jsonForMatStr.append(indent(level));
                    }
                    break;

                case ']':
                    level--;
                    // lastChar is the previous raw input character, so only a ] directly after [
                    // stays inline; [ ] with a space between breaks onto a new line.
                    if (lastChar == '[') {
                        jsonForMatStr.append(c);
                    } else {
                        jsonForMatStr.append("\n" + indent(level) + c);
                    }
                    break;

                default:
                    jsonForMatStr.append(c);
                    break;
            }
            lastChar = c;
        }

        return jsonForMatStr.toString();

    }


    private static String indent(int number) {
        StringBuffer result = new StringBuffer();
        for(int i=0; i<number; i++) {
            result.append('\t');
        }
        return result.toString();
    }


    /**
     * 判断一个字符串是否是一个json对象
     * @param jsonStr  字符串
     * @return boolean, return 是json对象返回true 否则返回false
     */
    public static boolean isJsonObject(String jsonStr) {

        Object jsonTokener;

        // 将字符串转变成json对象
        try {
            // nextValue reads only the first value, so a valid object followed by extra text still
            // counts as an object.
            jsonTokener = new JSONTokener(jsonStr).nextValue();
        } catch (JSONException e) {
            e.printStackTrace();
            jsonTokener = null;
        }

        // Arrays, strings and numbers parse without error but fail this check, so only a top-level
        // object returns true.
        if (jsonTokener instanceof JSONObject) {
            return true;
        }
        return false;

    }


}
