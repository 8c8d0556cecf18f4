package com.quadaren.smartpay;

import android.os.Build;

/**
 * Which maker's Android the device runs, from Build.MANUFACTURER.
 */
public final class RomUtils {
    public static final int OTHER = 0;
    public static final int MIUI = 1;
    public static final int FLYME = 2;
    public static final int EMUI = 3;

    private RomUtils() {
    }

    public static int getRomType() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        if (maker.contains("xiaomi")) {
            return MIUI;
        } else if (maker.contains("meizu")) {
            return FLYME;
        } else if (maker.contains("huawei") || maker.contains("honor")) {
            return EMUI;
        }
        return OTHER;
    }
}
