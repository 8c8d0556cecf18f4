package com.quadaren.smartpay;

/**
 * The lifecycle steps an RxAppCompatActivity emits on its lifecycleSubject.
 */
public enum LifecycleEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
