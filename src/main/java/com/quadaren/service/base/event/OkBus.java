package com.quadaren.service.base.event;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's event bus, keyed by int tags: screens register for a tag and get what is posted on it.
 */
public final class OkBus {
    /** Thread mode of register: deliver on the posting thread. Any other mode delivers on the main thread. */
    public static final int DEFAULT = -1;

    private static final OkBus INSTANCE = new OkBus();

    private final Map<Integer, List<Subscription>> subscribers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OkBus() {
    }

    public static OkBus getInstance() {
        return INSTANCE;
    }

    public synchronized void register(int tag, Event event, int threadMode) {
        List<Subscription> list = subscribers.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            subscribers.put(tag, list);
        }
        list.add(new Subscription(event, threadMode));
    }

    /** Drops every subscriber of tag. */
    public synchronized void unRegister(int tag) {
        subscribers.remove(tag);
    }

    public void onEvent(int tag) {
        onEvent(tag, null);
    }

    /** Delivers data to the subscribers of tag. */
    public void onEvent(int tag, Object data) {
        List<Subscription> targets;
        synchronized (this) {
            List<Subscription> list = subscribers.get(tag);
            if (list == null) {
                return;
            }
            targets = new ArrayList<>(list);
        }
        for (final Subscription subscription : targets) {
            final Message msg = Message.obtain();
            msg.what = tag;
            msg.obj = data;
            if (subscription.threadMode == DEFAULT || Looper.myLooper() == Looper.getMainLooper()) {
                subscription.event.call(msg);
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        subscription.event.call(msg);
                    }
                });
            }
        }
    }

    private static final class Subscription {
        final Event event;
        final int threadMode;

        Subscription(Event event, int threadMode) {
            this.event = event;
            this.threadMode = threadMode;
        }
    }
}
