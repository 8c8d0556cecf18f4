package com.quadaren.smartpay;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

/** Runs UI work later, unless a lifecycle reaches a given event first. */
public final class TaskScheduler {

    private TaskScheduler() {
    }

    /**
     * Runs task on the main thread after the delay; dropped when lifecycle emits until before then
     * (e.g. the activity's DESTROY).
     */
    public static <E> void schedule(final UiTask<?> task, long delay, TimeUnit unit, Observable<E> lifecycle, final E until) {
        Observable.timer(delay, unit)
                .takeUntil(lifecycle.filter(new Predicate<E>() {
                    @Override
                    public boolean test(E event) {
                        return event.equals(until);
                    }
                }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) {
                        task.doInUIThread();
                    }
                });
    }
}
