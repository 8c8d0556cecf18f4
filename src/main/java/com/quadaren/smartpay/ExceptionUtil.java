package com.quadaren.smartpay;

/**
 * Exception helpers.
 */
public class ExceptionUtil {

    /**
     * The exception's message and the stack frames of classes under packagePrefix, one a line, so
     * a log shows where the app's own code was when it failed.
     */
    public static String getStackTrace(Throwable throwable, String packagePrefix) {
        StringBuilder builder = new StringBuilder(String.valueOf(throwable));
        for (StackTraceElement element : throwable.getStackTrace()) {
            if (packagePrefix == null || element.getClassName().startsWith(packagePrefix)) {
                builder.append("\n\tat ").append(element);
            }
        }
        return builder.toString();
    }
}
