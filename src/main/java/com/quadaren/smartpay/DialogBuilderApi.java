package com.quadaren.smartpay;

import android.app.Dialog;

import java.util.Map;

/**
 * The fluent settings of DialogBuilder2; each returns the builder, show() builds and displays.
 */
public interface DialogBuilderApi {
    DialogBuilderApi setTitleAndPositive(CharSequence title, CharSequence positiveText);

    DialogBuilderApi setTitleAndButtons(CharSequence title, CharSequence positive, CharSequence negative);

    DialogBuilderApi setCallback(DialogActionListener callback);

    DialogBuilderApi setThemeColors(int titleColor, int subTitleColor, int hintColor);

    DialogBuilderApi setItemColors(int itemTextColor, Map<Integer, Integer> positionBackgroundColor);

    DialogBuilderApi setBackgroundColor(int backgroundColor);

    DialogBuilderApi setMessageColor(int messageColor);

    DialogBuilderApi setButtonColor(int buttonColor);

    DialogBuilderApi setHorizontalMargin(int horizontalMargin);

    DialogBuilderApi setVerticalMargin(int verticalMargin);

    DialogBuilderApi setTextSpacing(int textSpacing);

    DialogBuilderApi setTitleSpacing(int titleSpacing);

    DialogBuilderApi setButtonSpacing(int buttonSpacing);

    DialogBuilderApi setCancelable(boolean showTitleBar, boolean showDivider);

    Dialog show();
}
