package com.quadaren.util.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities in the order they came to the front, the front one last. attach with
 * an Activity puts it on top; attach with the Application starts following the activities' lifecycle,
 * so a destroyed activity leaves the stack. May be read from any thread.
 */
public final class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();
    private boolean following;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void attach(Context context) {
        if (context instanceof Activity) {
            synchronized (activities) {
                activities.remove(context);
                activities.add((Activity) context);
            }
        } else if (context instanceof Application && !following) {
            following = true;
            ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityDestroyed(Activity activity) {
                    synchronized (activities) {
                        activities.remove(activity);
                    }
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }
            });
        }
    }

    /** The front activity that is not finishing, or null. */
    public Activity currentActivity() {
        synchronized (activities) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.get(i);
                if (!activity.isFinishing()) return activity;
            }
            return null;
        }
    }

    /** Finishes every open activity of that class. */
    public void finishActivity(Class<?> type) {
        for (Activity activity : snapshot()) {
            if (activity.getClass() == type) activity.finish();
        }
    }

    public void finishAllActivities() {
        for (Activity activity : snapshot()) {
            activity.finish();
        }
    }

    /** Finishes the activities above the given one, so it comes back to the front. */
    public void backTo(Activity activity) {
        List<Activity> open = snapshot();
        int index = open.indexOf(activity);
        if (index < 0) return;
        for (int i = open.size() - 1; i > index; i--) {
            open.get(i).finish();
        }
    }

    public void backToActivity(Activity activity) {
        backTo(activity);
    }

    public void returnToActivity(Activity activity) {
        backTo(activity);
    }

    private List<Activity> snapshot() {
        synchronized (activities) {
            return new ArrayList<>(activities);
        }
    }
}
