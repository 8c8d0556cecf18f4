package com.quadaren.smartpay.widget.floats;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a1328pay.R;
import com.quadaren.smartpay.service.FloatWindowManager;
import com.quadaren.util.app.DeviceInfo;

/**
 * Shown when the small window is dropped on the launcher: frees what memory the app can, then
 * slides down from above the screen with the memory use that is left, and after a moment gives
 * way to the small window again.
 */
public class FloatWindowSuccessView extends LinearLayout {

    public static int viewWidth;

    public static int viewHeight;

    private static final long SHOW_MILLIS = 1500;

    private final WindowManager windowManager;
    private WindowManager.LayoutParams params;

    public FloatWindowSuccessView(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.layout_float_window_success, this);
        TextView text = (TextView) findViewById(R.id.success_text);
        viewWidth = text.getLayoutParams().width;
        viewHeight = text.getLayoutParams().height;
        Runtime.getRuntime().gc();
        text.setText("已释放内存，当前占用 " + DeviceInfo.getMemoryUsagePercent(context));
    }

    public void setParams(WindowManager.LayoutParams params) {
        this.params = params;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ValueAnimator slide = ValueAnimator.ofInt(-viewHeight, 0);
        slide.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (!isAttachedToWindow()) return;
                params.y = (Integer) animation.getAnimatedValue();
                windowManager.updateViewLayout(FloatWindowSuccessView.this, params);
            }
        });
        slide.start();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                Context context = getContext();
                FloatWindowManager.hideSuccessView(context);
                FloatWindowManager.showSmallView(context);
            }
        }, SHOW_MILLIS);
    }
}
