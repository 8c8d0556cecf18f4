package com.quadaren.smartpay;

/**
 * The widget holding the others, with the heads of its horizontal and vertical chains and its
 * optimization flags (4: chains go to ChainCheck first).
 */
public class LayoutContainer extends LayoutWidget {

    LayoutWidget[] horizontalWidgets = new LayoutWidget[4];
    int horizontalWidgetCount;
    LayoutWidget[] verticalWidgets = new LayoutWidget[4];
    int verticalWidgetCount;
    int flags;
    boolean rtl;

    boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    boolean isRtl() {
        return rtl;
    }
}
