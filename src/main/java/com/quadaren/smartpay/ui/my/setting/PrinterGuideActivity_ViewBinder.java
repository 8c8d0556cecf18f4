/*
 * Creates the PrinterGuideActivity binding through the ViewFinder and returns it, so the caller
 * can later clear the views and click listener.
 */
package com.quadaren.smartpay.ui.my.setting;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class PrinterGuideActivity_ViewBinder implements ViewBinder<PrinterGuideActivity> {

    @Override
    public Unbinder bind(ViewFinder finder, PrinterGuideActivity t, Object source) {
        return new PrinterGuideActivity_ViewBinding<>(t, finder, source);
    }
}
