package com.quadaren.smartpay;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

/**
 * One view attribute taken from the skin: "background" (a drawable or colour), "textColor", "src",
 * and a Switch's "thumb" and "track", each with the app resource whose skin version it shows.
 */
public class SkinAttr {
    private final String attrName;
    private final int resId;

    public SkinAttr(String attrName, int resId) {
        this.attrName = attrName;
        this.resId = resId;
    }

    /** Sets the attribute on the view from the current skin; a view without that attribute is left as it is. */
    public void apply(View view) {
        SkinManager skin = SkinManager.getInstance();
        boolean isColor = "color".equals(view.getResources().getResourceTypeName(resId));
        switch (attrName) {
            case "background":
                if (isColor) {
                    view.setBackgroundColor(skin.getColor(resId));
                } else {
                    view.setBackground(skin.getDrawable(resId));
                }
                break;
            case "textColor":
                if (view instanceof TextView) ((TextView) view).setTextColor(skin.getColorStateList(resId));
                break;
            case "src":
                if (view instanceof ImageView) ((ImageView) view).setImageDrawable(skin.getDrawable(resId));
                break;
            case "thumb":
                if (view instanceof Switch) ((Switch) view).setThumbDrawable(skin.getDrawable(resId));
                break;
            case "track":
                if (view instanceof Switch) ((Switch) view).setTrackDrawable(skin.getDrawable(resId));
                break;
            default:
                break;
        }
    }
}
