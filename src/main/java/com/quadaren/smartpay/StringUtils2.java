/*
 * Static string helpers: an empty check, stack trace formatting, URI query parsing and splitting
 * at the first pipe character.
 */
package com.quadaren.smartpay;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class StringUtils2 {


    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static String stackTraceToString(StackTraceElement[] elements) {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement element : elements) {
            // Each frame goes on its own line, indented with four spaces and prefixed with "at".
            sb.append("    at ").append(element.toString()).append("\n");
        }
        return sb.toString();
    }

    /**
     * Pairs are split on the raw query before decoding, so an encoded & or = inside a name or
     * value does not split it. For example, "a=1&b&=x&a=2" gives {a=2, b=""}: the pair with an
     * empty name is skipped, and a later duplicate overwrites the value but keeps its first
     * position. An empty query makes one pass, finds an empty name and returns an empty map.
     */
    public static Map<String, String> parseQueryParams(Uri uri) {
        String queryString = uri.getEncodedQuery();

        if (queryString == null) {
            return Collections.emptyMap();
        }

        Map<String, String> queryParams = new LinkedHashMap<String, String>();
        int position = 0;
        do {
            int nextAmpersand = queryString.indexOf('&', position);
            int end = nextAmpersand != -1 ? nextAmpersand : queryString.length();

            int separator = queryString.indexOf('=', position);
            // An = found past this pair's end belongs to a later pair, so the pair is treated as a
            // name with no value.
            if (separator > end || separator == -1) {
                separator = end;
            }

            // Extract the name.
            String name = queryString.substring(position, separator);

            if (!TextUtils.isEmpty(name)) {
                // Extract the value.
                String value = separator == end ? "" : queryString.substring(separator + 1, end);
                queryParams.put(Uri.decode(name), Uri.decode(value));
            }

            position = end + 1;
        } while (position < queryString.length());
        return Collections.unmodifiableMap(queryParams);
    }

    public static String beforeSeparator(String source) {
        // Source must be non-null. For example, "ab|cd" gives "ab", while "ab|" or a string with
        // no pipe is returned unchanged.
        if (!source.contains("|") || source.endsWith("|")) {
            return source;
        }

        int index = source.indexOf("|");
        return source.substring(0, index);
    }

    public static String afterSeparator(String source) {
        // For example, "ab|cd" gives "cd", while "|cd" or a string with no pipe is returned
        // unchanged.
        if (!source.contains("|") || source.startsWith("|")) {
            return source;
        }

        int index = source.indexOf("|");
        return source.substring(index + 1);
    }

}
