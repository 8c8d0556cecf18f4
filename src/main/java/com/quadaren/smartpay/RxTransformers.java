package com.quadaren.smartpay;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;

/**
 * Transformers for the repository calls (their requests already run on the io scheduler).
 */
public final class RxTransformers {

    private RxTransformers() {
    }

    /** Results and errors reach the observer on the main thread. */
    public static <T> ObservableTransformer<T, T> commonTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * As commonTransformer, but a fee summary (it reads every trade of the window) that failed on
     * the way, not with an answer, is asked for once more before the error goes on.
     */
    public static <T> ObservableTransformer<T, T> dailyFeeTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.retry(1, new Predicate<Throwable>() {
                    @Override
                    public boolean test(Throwable e) {
                        return e instanceof IOException;
                    }
                }).compose(RxTransformers.<T>commonTransformer());
            }
        };
    }
}
