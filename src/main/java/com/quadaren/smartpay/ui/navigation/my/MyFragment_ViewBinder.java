/*
 * Produces the binding that attaches this fragment's click handlers; the returned Unbinder later
 * detaches them.
 */
package com.quadaren.smartpay.ui.navigation.my;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class MyFragment_ViewBinder implements ViewBinder<MyFragment> {
    @Override
    public Unbinder bind(final ViewFinder finder, final MyFragment target, Object source) {
        return new MyFragment_ViewBinding<>(target, finder, source);
    }
}
