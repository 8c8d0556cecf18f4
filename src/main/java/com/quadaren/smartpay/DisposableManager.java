/*
 * Contract for grouping RxJava Disposables by a target object so that one target's subscriptions
 * can be disposed together.
 */
package com.quadaren.smartpay;

import io.reactivex.disposables.Disposable;

public interface DisposableManager<T extends Object> {
    void dispose2(T target);

    void add2(T target, Disposable disposable);

    void remove(T target);

    void disposeAll();
}
