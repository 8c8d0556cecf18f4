package com.quadaren.service.base;

/**
 * Business logic of one screen; it reports to mInteractorOutput, its presenter.
 */
public abstract class BaseInteractor<O extends BaseInteractorOutput> {

    public O mInteractorOutput;

    /** Runs once the screen has wired presenter, interactor and wireframer together. */
    protected void onCreate() {
    }

    public abstract void onDestroy();
}
