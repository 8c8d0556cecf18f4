package com.quadaren.smartpay;

import android.widget.TextView;

/**
 * TextView 文本判空。
 */
public class TextUtil {

    /**
     * True when the view shows no text.
     */
    public static boolean isEmpty(TextView view) {
        return TextViewUtil.isTextEmpty(view);
    }
}
