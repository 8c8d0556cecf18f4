package com.quadaren.smartpay;

/** The buttons of a DialogBuilder dialog, in the order their texts were given. */
public abstract class DialogActionListener {

    public abstract void onFirst();

    public abstract void onSecond();

    /** Only dialogs given a third button text call it. */
    public void onThird() {
    }
}
