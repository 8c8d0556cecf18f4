package com.quadaren.smartpay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * App-wide toast: one toast at a time, a new text replaces the one showing. May be called from any
 * thread; the toast is shown on the main thread. init must run first.
 */
public final class ToastUtil2 {
    private static Context appContext;
    private static Handler mainHandler;
    private static Toast toast;

    private ToastUtil2() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void show(int resId) {
        show(appContext.getString(resId));
    }

    public static void show(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    /**
     * duration is Toast.LENGTH_SHORT or LENGTH_LONG, or a time in seconds (as H5 and Weex pages pass
     * it): 3 seconds or more shows the long toast.
     */
    public static void show(final String text, int duration) {
        final int length = duration == Toast.LENGTH_LONG || duration >= 3 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (toast != null) toast.cancel();
                toast = Toast.makeText(appContext, text, length);
                toast.show();
            }
        });
    }

    public static void cancel() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                    toast = null;
                }
            }
        });
    }

    private static void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }
}
