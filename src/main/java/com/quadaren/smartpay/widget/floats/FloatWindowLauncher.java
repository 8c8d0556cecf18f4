package com.quadaren.smartpay.widget.floats;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a1328pay.R;

/**
 * Drop target at the bottom of the screen, shown while the small window is dragged. It lights up
 * while the small window is over it.
 */
public class FloatWindowLauncher extends LinearLayout {

    public static int viewWidth;

    public static int viewHeight;

    private final TextView launcherText;

    public FloatWindowLauncher(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_float_window_launcher, this);
        launcherText = (TextView) findViewById(R.id.launcher_text);
        viewWidth = launcherText.getLayoutParams().width;
        viewHeight = launcherText.getLayoutParams().height;
    }

    public void updateLauncherStatus(boolean over) {
        launcherText.setBackgroundColor(over ? 0xCCE53935 : 0x99000000);
        launcherText.setTextColor(over ? Color.YELLOW : Color.WHITE);
    }
}
