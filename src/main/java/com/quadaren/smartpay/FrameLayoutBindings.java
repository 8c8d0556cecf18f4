/*
 * Tells data binding that android:foregroundTint on a FrameLayout is set through
 * setForegroundTintList.
 */
package com.quadaren.smartpay;

import android.databinding.BindingMethod;
import android.databinding.BindingMethods;
import android.support.annotation.RestrictTo;
import android.widget.FrameLayout;

@RestrictTo(RestrictTo.Scope.LIBRARY)
@BindingMethods({
    @BindingMethod(
        type = FrameLayout.class,
        attribute = "android:foregroundTint",
        method = "setForegroundTintList"
    )
})
public class FrameLayoutBindings {
}
