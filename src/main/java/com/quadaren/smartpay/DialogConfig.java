package com.quadaren.smartpay;

/**
 * Defaults of DialogBuilder2: colours as ARGB ints, margins and spacings in dp.
 */
public final class DialogConfig {
    public static final int textColor = 0xFF333333;
    public static final int backgroundColor = 0xFFFFFFFF;
    public static final int messageColor = 0xFF666666;
    public static final int itemTextColor = 0xFF333333;
    public static final int buttonColor = 0xFF1E88E5;
    public static final int horizontalMargin = 16;
    public static final int verticalMargin = 12;
    public static final int textSpacing = 8;
    public static final int titleSpacing = 10;
    public static final int buttonSpacing = 8;

    private DialogConfig() {
    }
}
