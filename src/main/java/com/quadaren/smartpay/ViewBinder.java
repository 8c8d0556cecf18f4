package com.quadaren.smartpay;

import butterknife.Unbinder;

/**
 * Binds the annotated views and handlers of a target. Each class with @BindView or @OnClick has a
 * {@code <class>_ViewBinder}, which {@link ViewFinder#bind(Object, Object)} finds.
 */
public interface ViewBinder<T> {
    Unbinder bind(ViewFinder finder, T target, Object source);
}
