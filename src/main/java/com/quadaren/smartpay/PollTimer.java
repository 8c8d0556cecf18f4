package com.quadaren.smartpay;

import android.os.Handler;
import android.os.Looper;

/**
 * Calls onTick on the main thread, first after a delay, then every period, until stopped.
 */
public abstract class PollTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;
    private long period;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (running) {
                handler.postDelayed(this, period);
                onTick();
            }
        }
    };

    public abstract void onTick();

    public void start(long delayMillis, long periodMillis) {
        period = periodMillis;
        running = true;
        handler.postDelayed(tick, delayMillis);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public boolean isRunning() {
        return running;
    }
}
