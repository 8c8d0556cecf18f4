package com.quadaren.service.base;

/**
 * Navigation of one screen: opens the screens its presenter asks for.
 */
public abstract class BaseWireframer {

    /** Runs once the screen has wired presenter, interactor and wireframer together. */
    protected void onCreate() {
    }

    /** Runs when the screen is destroyed. */
    public abstract void unregister();
}
