package com.quadaren.smartpay;

/**
 * File path helpers.
 */
public class FileUtil {

    /**
     * Gives a path with forward slashes and no trailing separator, so jar entry names can be
     * appended after "!".
     */
    public static String formatPath(String path) {
        if (path == null) {
            return null;
        }
        String formatted = path.replace('\\', '/');
        while (formatted.length() > 1 && formatted.endsWith("/")) {
            formatted = formatted.substring(0, formatted.length() - 1);
        }
        return formatted;
    }
}
