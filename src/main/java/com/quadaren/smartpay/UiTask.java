package com.quadaren.smartpay;

/** Work that TaskScheduler runs on the main thread. */
public abstract class UiTask<T> {

    public abstract void doInUIThread();
}
