/*
 * Holds one sheet entry: a drawable resource id for its icon and its label text.
 */
package com.quadaren.smartpay;

import android.support.annotation.DrawableRes;

public class SheetItem {
    /**
     * The item holders hide the icon when this is zero or less.
     */
    @DrawableRes
    public int iconRes;
    public String text;

    public SheetItem() {
    }

    public SheetItem(int iconRes, String text) {
        this.iconRes = iconRes;
        this.text = text;
    }
}
