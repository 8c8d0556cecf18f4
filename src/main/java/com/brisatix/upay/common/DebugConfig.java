package com.brisatix.upay.common;

/**
 * The upay SDK's debug switch. Off unless the app turns it on. On, the SDK logs its requests and
 * answers (LogUtil).
 */
public class DebugConfig {
    private static boolean debug;

    public static void setDebug(boolean debug) {
        DebugConfig.debug = debug;
    }

    public static boolean isDebug() {
        return debug;
    }
}
