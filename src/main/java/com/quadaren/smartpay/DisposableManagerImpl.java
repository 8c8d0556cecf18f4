/*
 * Process-wide registry that groups RxJava Disposables into one CompositeDisposable per target,
 * keyed by the target's fully qualified class name. add2 creates a group the first time a class is
 * seen and appends to it after that. dispose2 disposes one group and drops it, and disposeAll does
 * the same for every group. remove and clear only drop map entries and dispose nothing. Because
 * the key is the class name, two live instances of the same class share one group, so disposing
 * for one also disposes the other's subscriptions.
 */
package com.quadaren.smartpay;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DisposableManagerImpl implements DisposableManager<Object> {
    private static DisposableManagerImpl instance;
    private HashMap<Object, Disposable> objectDisposables;
    private HashMap<String, CompositeDisposable> disposables = new HashMap<>();

    private DisposableManagerImpl() {
    }

    public static DisposableManagerImpl getInstance() {
        if (instance == null) {
            synchronized (DisposableManagerImpl.class) {
                if (instance == null) {
                    instance = new DisposableManagerImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void add2(Object target, Disposable disposable) {
        String targetName = target.getClass().getName();
        if (disposables.get(targetName) != null) {
            disposables.get(targetName).add(disposable);
        } else {
            CompositeDisposable compositeDisposable = new CompositeDisposable();
            compositeDisposable.add(disposable);
            disposables.put(targetName, compositeDisposable);
        }
    }

    @Override
    public void remove(Object target) {
        String targetName = target.getClass().getName();
        if (!disposables.isEmpty()) {
            // The group is dropped without calling dispose, so its subscriptions keep running
            // unless something else disposes them.
            disposables.remove(targetName);
        }
    }

    public void clear() {
        if (!disposables.isEmpty()) {
            disposables.clear();
        }
    }

    @Override
    public void dispose2(Object target) {
        if (disposables == null) {
            return;
        }
        String targetName = target.getClass().getName();
        if (!disposables.containsKey(targetName)) {
            return;
        }
        if (disposables.get(targetName) != null) {
            disposables.get(targetName).dispose();
        }
        disposables.remove(targetName);
    }

    @Override
    public void disposeAll() {
        if (disposables == null) {
            return;
        }
        // The keys are copied first so that entries can be removed inside the loop without a
        // ConcurrentModificationException from iterating the live key set.
        List<String> keySet = new ArrayList<>();
        keySet.addAll(disposables.keySet());

        for (String key : keySet) {
            if (disposables.get(key) != null) {
                disposables.get(key).dispose();
            }
            disposables.remove(key);
        }
    }
}
