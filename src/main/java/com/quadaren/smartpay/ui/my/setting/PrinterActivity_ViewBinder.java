/*
 * Creates the PrinterActivity binding through the ViewFinder and returns it, so the caller can
 * later clear the views and click listener.
 */
package com.quadaren.smartpay.ui.my.setting;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class PrinterActivity_ViewBinder implements ViewBinder<PrinterActivity> {

    @Override
    public Unbinder bind(ViewFinder finder, PrinterActivity t, Object source) {
        return new PrinterActivity_ViewBinding<>(t, finder, source);
    }
}
