package com.quadaren.smartpay;

import android.os.SystemClock;
import android.view.View;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Around advice for click handlers marked @SingleClick: a click on a view runs the handler only
 * when the last click it let through on that same view is at least MIN_CLICK_INTERVAL ms old.
 * Clicks arrive on the main thread only.
 */
public class AspectChainRunner {
    static final long MIN_CLICK_INTERVAL = 600;

    private static final AspectChainRunner INSTANCE = new AspectChainRunner();

    /**
     * Weak keys, so a view of a finished screen is not kept alive by its last click time.
     */
    private final Map<View, Long> lastClickTimes = new WeakHashMap<>();

    private AspectChainRunner() {
    }

    public static AspectChainRunner getInstance() {
        return INSTANCE;
    }

    /**
     * Runs the handler, or drops the click when it repeats one on the same view too soon. A
     * handler called without a View argument is not a click and always runs.
     */
    public void aroundClick(ProceedingJoinPoint joinPoint) {
        View view = null;
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }
        if (view != null) {
            long now = SystemClock.elapsedRealtime();
            Long last = lastClickTimes.get(view);
            if (last != null && now - last < MIN_CLICK_INTERVAL) {
                return;
            }
            lastClickTimes.put(view, now);
        }
        proceed(joinPoint);
    }

    /**
     * proceed declares Throwable; what the handler throws passes on unchanged, as from the
     * unwoven handler.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void proceed(ProceedingJoinPoint joinPoint) throws T {
        try {
            joinPoint.proceed();
        } catch (Throwable thrown) {
            throw (T) thrown;
        }
    }
}
