/*
 * Singleton event bus built on one serialized PublishSubject. post pushes any object into it, and
 * toObservable and subscribe2 filter it by class, so each subscriber only sees events that are
 * instances of the type it asked for. subscribe2 buffers without limit, subscribes on the io
 * scheduler and delivers on the Android main thread. The Disposables it returns can be grouped by
 * subscriber class name with addDisposable and released with dispose4, which is the same keying as
 * DisposableManagerImpl.
 */
package com.quadaren.smartpay;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.HashMap;

/**
 * Description：加强版RxBus，支持传递对象
 */
public class RxBus {
    private static volatile RxBus instance;
    private Subject<Object> subject;
    /**
     * Created on the first addDisposable; until then dispose4 treats the bus as having nothing
     * registered.
     */
    private HashMap<String, CompositeDisposable> disposables;

    private RxBus() {
        // toSerialized method made bus thread safe
        subject = PublishSubject.create().toSerialized();
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * 发送事件
     *
     * @param event 事件
     */
    public void post(Object event) {
        // A PublishSubject does not replay, so events posted before a subscription exists never
        // reach it.
        subject.onNext(event);
    }

    /**
     * 获取被观察者实例
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        return subject.ofType(eventType);
    }

    /**
     * 订阅事件
     */
    public <T> Disposable subscribe2(Class<T> eventType, Consumer<T> onNext, Consumer<Throwable> onError) {
        return toObservable(eventType)
                .toFlowable(BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    public void addDisposable(Object subscriber, Disposable subscription) {
        if (disposables == null) {
            disposables = new HashMap<>();
        }
        // The key is the class name, so every instance of one class shares one group.
        String key = subscriber.getClass().getName();
        if (disposables.get(key) != null) {
            disposables.get(key).add(subscription);
        } else {
            // 一次性容器,可以持有各种各样的Disposable
            CompositeDisposable disposable = new CompositeDisposable();
            disposable.add(subscription);
            disposables.put(key, disposable);
        }
    }

    public void dispose4(Object subscriber) {
        if (disposables == null) {
            return;
        }
        String key = subscriber.getClass().getName();
        if (!disposables.containsKey(key)) {
            return;
        }
        if (disposables.get(key) != null) {
            disposables.get(key).dispose();
        }
        // Removing the group after disposing it means a later addDisposable for that class starts
        // a fresh group, since a disposed CompositeDisposable would immediately dispose anything
        // added to it.
        disposables.remove(key);

    }
}
