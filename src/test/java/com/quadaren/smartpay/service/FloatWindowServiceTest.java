package com.quadaren.smartpay.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.a1328pay.R;
import com.quadaren.smartpay.AppLogger;
import com.quadaren.smartpay.widget.floats.FloatWindowBigView;
import com.quadaren.smartpay.widget.floats.FloatWindowSmallView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;
import java.util.Locale;

/** The float window service puts up the memory window; a tap on it opens the HTTP log. */
@RunWith(RobolectricTestRunner.class)
public class FloatWindowServiceTest {

    @Test
    public void startShowsMemoryUseAndTapShowsHttpLog() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4000;
        memory.availMem = 1000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        AppLogger.appendHttpLog(app, "GET https://oapi.merchant-pay.example/v1/ping -> 200");

        ServiceController<FloatWindowService> service = Robolectric.buildService(FloatWindowService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        View small = single(FloatWindowSmallView.class);
        assertEquals("75%", ((TextView) small.findViewById(R.id.percent)).getText().toString());
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, ((WindowManager.LayoutParams) small.getLayoutParams()).type);

        long now = SystemClock.uptimeMillis();
        small.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        small.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        View big = single(FloatWindowBigView.class);
        assertTrue(((TextView) big.findViewById(R.id.tv_content)).getText().toString().contains("v1/ping -> 200"));

        FloatWindowManager.hideBigView(app);
        service.destroy();
        assertTrue(views().isEmpty());
    }

    @Test
    public void httpLogIsKeptUnderACommaDecimalLocale() {
        Application app = RuntimeEnvironment.getApplication();
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            AppLogger.appendHttpLog(app, "GET https://oapi.merchant-pay.example/v1/comma -> 200");
        } finally {
            Locale.setDefault(locale);
        }
        assertTrue(AppLogger.readHttpLog(app).contains("v1/comma -> 200"));
    }

    private static List<View> views() {
        WindowManager windowManager = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
    }

    private static View single(Class<? extends View> type) {
        List<View> views = views();
        assertEquals(1, views.size());
        assertTrue(type.isInstance(views.get(0)));
        return views.get(0);
    }
}
