package com.quadaren.smartpay.widget.floats;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a1328pay.R;
import com.quadaren.smartpay.ScreenAdapter;
import com.quadaren.smartpay.service.FloatWindowManager;
import com.quadaren.util.app.DeviceInfo;

/**
 * Small floating window showing the device's memory use. A tap opens the big window with the HTTP
 * log; a drag moves it and brings up the launcher at the bottom, and a drop on the launcher frees
 * memory and reports the result in the success window.
 */
public class FloatWindowSmallView extends LinearLayout {

    public static int viewWidth;

    public static int viewHeight;

    private final WindowManager windowManager;
    private final int statusBarHeight;
    private final int touchSlop;
    private WindowManager.LayoutParams params;
    /** Touch point inside the view, and the raw screen points where the touch began and now is. */
    private float xInView, yInView, xDown, yDown;
    private boolean dragging;

    public FloatWindowSmallView(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.layout_float_window_small, this);
        View view = findViewById(R.id.small_window_layout);
        viewWidth = view.getLayoutParams().width;
        viewHeight = view.getLayoutParams().height;
        ((TextView) findViewById(R.id.percent)).setText(DeviceInfo.getMemoryUsagePercent(context));
        statusBarHeight = ScreenAdapter.getStatusBarHeight(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setParams(WindowManager.LayoutParams params) {
        this.params = params;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xInView = event.getX();
                yInView = event.getY();
                xDown = event.getRawX();
                yDown = event.getRawY() - statusBarHeight;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX();
                float y = event.getRawY() - statusBarHeight;
                if (!dragging && Math.abs(x - xDown) < touchSlop && Math.abs(y - yDown) < touchSlop) break;
                dragging = true;
                params.x = (int) (x - xInView);
                params.y = (int) (y - yInView);
                windowManager.updateViewLayout(this, params);
                if (!FloatWindowManager.isLauncherShowing()) {
                    FloatWindowManager.showLauncher(getContext());
                }
                FloatWindowManager.updateLauncherStatus();
                break;
            case MotionEvent.ACTION_UP:
                Context context = getContext();
                if (!dragging) {
                    FloatWindowManager.hideSmallView(context);
                    FloatWindowManager.showBigView(context);
                } else if (FloatWindowManager.isLauncherShowing()) {
                    boolean dropped = FloatWindowManager.isSmallViewOverLauncher();
                    FloatWindowManager.hideLauncher(context);
                    if (dropped) {
                        FloatWindowManager.hideSmallView(context);
                        FloatWindowManager.showSuccessView(context);
                    }
                }
                break;
        }
        return true;
    }
}
