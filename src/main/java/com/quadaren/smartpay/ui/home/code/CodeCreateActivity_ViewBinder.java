/*
 * Binds a CodeCreateActivity by returning a new CodeCreateActivity_ViewBinding, whose unbind
 * detaches the listeners it installs.
 */
package com.quadaren.smartpay.ui.home.code;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewFinder;
import com.quadaren.smartpay.ViewBinder;

public final class CodeCreateActivity_ViewBinder implements ViewBinder<CodeCreateActivity> {

    @Override
    public Unbinder bind(ViewFinder finder, final CodeCreateActivity target, Object source) {
        return new CodeCreateActivity_ViewBinding<>(target, finder, source);
    }

}
