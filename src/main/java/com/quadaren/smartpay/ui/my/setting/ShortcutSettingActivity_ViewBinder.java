/*
 * Creates the ShortcutSettingActivity binding through the ViewFinder and returns it, so the caller
 * can later clear the views and the switch listener.
 */
package com.quadaren.smartpay.ui.my.setting;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class ShortcutSettingActivity_ViewBinder implements ViewBinder<ShortcutSettingActivity> {

    @Override
    public Unbinder bind(ViewFinder finder, ShortcutSettingActivity t, Object source) {
        return new ShortcutSettingActivity_ViewBinding<>(t, finder, source);
    }
}
