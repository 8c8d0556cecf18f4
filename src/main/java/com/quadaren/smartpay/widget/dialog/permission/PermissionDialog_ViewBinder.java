/*
 * Used by ViewFinder when binding. bind creates a PermissionDialog_ViewBinding, which wires the
 * dialog's views and click handlers into the target.
 */
package com.quadaren.smartpay.widget.dialog.permission;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewFinder;
import com.quadaren.smartpay.ViewBinder;

public final class PermissionDialog_ViewBinder implements ViewBinder<PermissionDialog> {
  @Override public Unbinder bind(ViewFinder finder, PermissionDialog target, Object source) {
    return new PermissionDialog_ViewBinding<>(target, finder, source);
  }
}
