/*
 * Collects dialog settings in public fields through chained setters that each return this. The
 * style setters keep the DialogConfig defaults unless the new value passes a range check. show
 * passes the builder to buildDialog and then shows plainDialog if it is set and not showing,
 * otherwise appDialog under the same test. For types 1 and 14, DialogBuilder.setupDialog runs
 * after the dialog is shown.
 */
package com.quadaren.smartpay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.List;
import java.util.Map;

public class DialogBuilder2 extends BaseDialogBuilder implements DialogBuilderApi {
    public Context context;
    public int type;
    public List<? extends CharSequence> listItems;
    /**
     * Stays null unless setItemColors receives a non-empty map.
     */
    public Map<Integer, Integer> itemColors;
    public View customView;
    public int customViewRes;
    public CharSequence titleText = "确定";
    public CharSequence subTitle;
    public CharSequence hintText;
    public CharSequence positiveText = "取消";
    public CharSequence neutralText;
    public CharSequence negativeText;
    public boolean showDivider;
    public boolean canceledOnTouchOutside;
    public boolean cancelableOnTouchOutside;
    public int choiceIndex;
    public int choiceMode;
    public boolean[] checkedItems;
    public boolean showTitleBar = true;
    public boolean cancelable;
    public CharSequence[] choiceItems;
    public List<SheetItem> sheetItems;
    public CharSequence cancelButtonText = "取消";
    public int gridColumns = 4;
    public BaseDataAdapter adapter;
    public CharSequence extraText;
    public DialogActionListener callback;
    public DialogListener listener;
    /**
     * show checks plainDialog before appDialog and returns the first one that is set and not
     * already showing.
     */
    public Dialog plainDialog;
    public android.support.v7.app.AlertDialog appDialog;

    @android.support.annotation.ColorInt
    public int titleColor = DialogConfig.textColor;
    @android.support.annotation.ColorInt
    public int subTitleColor = DialogConfig.textColor;
    @android.support.annotation.ColorInt
    public int hintColor = DialogConfig.textColor;
    @android.support.annotation.ColorInt
    public int backgroundColor = DialogConfig.backgroundColor;
    @android.support.annotation.ColorInt
    public int messageColor = DialogConfig.messageColor;
    @android.support.annotation.ColorInt
    public int itemTextColor = DialogConfig.itemTextColor;
    @android.support.annotation.ColorInt
    public int buttonColor = DialogConfig.buttonColor;
    /**
     * These spacing values start from DialogConfig, and their setters accept only 1 to 29.
     */
    public int horizontalMargin = DialogConfig.horizontalMargin;
    public int verticalMargin = DialogConfig.verticalMargin;
    public int textSpacing = DialogConfig.textSpacing;
    public int titleSpacing = DialogConfig.titleSpacing;
    public int buttonSpacing = DialogConfig.buttonSpacing;

    @Override
    public DialogBuilder2 setTitleAndPositive(CharSequence title, @android.support.annotation.Nullable CharSequence positiveText) {
        // The negative text is set to an empty string, not null.
        return setTitleAndButtons(title, positiveText, "");
    }

    @Override
    public DialogBuilder2 setTitleAndButtons(CharSequence title, @android.support.annotation.Nullable CharSequence positive, @android.support.annotation.Nullable CharSequence negative) {
        titleText = title;
        positiveText = positive;
        negativeText = negative;
        return this;
    }

    @Override
    public DialogBuilder2 setCallback(DialogActionListener callback) {
        // A null callback leaves any earlier callback in place.
        if (callback != null) {
            this.callback = callback;
        }
        return this;
    }

    public DialogBuilder2 setCancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    @Override
    public DialogBuilder2 setThemeColors(@android.support.annotation.ColorInt int titleColor, @android.support.annotation.ColorInt int subTitleColor, @android.support.annotation.ColorInt int hintColor) {
        // Only values above zero replace a stored colour; zero or a negative value keeps the
        // current one. E.g. setThemeColors(0, 5, 0) changes only the subtitle colour.
        if (titleColor > 0) {
            this.titleColor = titleColor;
        }
        if (subTitleColor > 0) {
            this.subTitleColor = subTitleColor;
        }
        if (hintColor > 0) {
            this.hintColor = hintColor;
        }
        return this;
    }

    @Override
    public DialogBuilder2 setItemColors(@android.support.annotation.ColorInt int itemTextColor, Map<Integer, Integer> positionBackgroundColor) {
        if (itemTextColor > 0) {
            this.itemTextColor = itemTextColor;
        }
        // A null or empty map keeps the previous map.
        if (positionBackgroundColor != null && positionBackgroundColor.size() > 0) {
            this.itemColors = positionBackgroundColor;
        }
        return this;
    }

    @Override
    public DialogBuilder2 setBackgroundColor(@android.support.annotation.ColorInt int backgroundColor) {
        if (backgroundColor > 0) {
            this.backgroundColor = backgroundColor;
        }
        return this;
    }

    @Override
    public DialogBuilder2 setMessageColor(@android.support.annotation.ColorInt int messageColor) {
        if (messageColor > 0) {
            this.messageColor = messageColor;
        }
        return this;
    }

    @Override
    public DialogBuilder2 setButtonColor(@android.support.annotation.ColorInt int buttonColor) {
        if (buttonColor > 0) {
            this.buttonColor = buttonColor;
        }
        return this;
    }

    @Override
    public DialogBuilder2 setHorizontalMargin(int horizontalMargin) {
        // Accepts 1 to 29 only, so 0 or 30 leaves the margin unchanged.
        if (horizontalMargin > 0 && horizontalMargin < 30) {
            this.horizontalMargin = horizontalMargin;
        }
        return this;
    }

    @Override
    public DialogBuilder2 setVerticalMargin(int verticalMargin) {
        if (verticalMargin > 0 && verticalMargin < 30) {
            this.verticalMargin = verticalMargin;
        }
        return this;
    }

    @Override
    public DialogBuilder2 setTextSpacing(int textSpacing) {
        if (textSpacing > 0 && textSpacing < 30) {
            this.textSpacing = textSpacing;
        }
        return this;
    }

    @Override
    public DialogBuilder2 setTitleSpacing(int titleSpacing) {
        if (titleSpacing > 0 && titleSpacing < 30) {
            this.titleSpacing = titleSpacing;
        }
        return this;
    }

    @Override
    public DialogBuilder2 setButtonSpacing(int buttonSpacing) {
        if (buttonSpacing > 0 && buttonSpacing < 30) {
            this.buttonSpacing = buttonSpacing;
        }
        return this;
    }

    /**
     * Stores the activity in the context field, which show's dialog building can read.
     */
    public DialogBuilder2 setActivity(Activity context) {
        this.context = context;
        return this;
    }

    @Override
    public Dialog show() {
        buildDialog(this);
        int type = this.type;
        // Returns null if neither dialog is set or every set dialog is already showing.
        if (plainDialog != null && !plainDialog.isShowing()) {
            DialogShower.showDialog(plainDialog, this);
            // setupDialog runs only after the dialog has been shown.
            if (this.type == 14 || this.type == 1) {
                DialogBuilder.setupDialog(plainDialog);
            }
            return plainDialog;
        } else if (appDialog != null && !appDialog.isShowing()) {
            DialogShower.showDialog(appDialog, this);
            if (this.type == 14 || this.type == 1) {
                DialogBuilder.setupDialog(appDialog);
            }
            return appDialog;
        }
        return null;
    }

    @Override
    public DialogBuilder2 setCancelable(boolean showTitleBar, boolean showDivider) {
        // Stores both flags exactly as given and returns this.
        this.showTitleBar = showTitleBar;
        this.showDivider = showDivider;
        return this;
    }
}
