package com.quadaren.smartpay;

/** The choices of a DialogBuilder option list or action sheet. */
public abstract class DialogListener {

    public abstract void onItemClick(CharSequence text, int index);

    /** The action sheet's bottom (cancel) button. */
    public void onBottomBtnClick() {
    }
}
