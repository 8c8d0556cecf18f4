/*
 * Creates the click binding for TerminalActivateActivity. The returned Unbinder is the binding
 * itself, which the caller keeps and calls unbind on once.
 */
package com.quadaren.smartpay.ui.home.terminal;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class TerminalActivateActivity_ViewBinder implements ViewBinder<TerminalActivateActivity> {
  @Override
  public Unbinder bind(ViewFinder finder, final TerminalActivateActivity target, Object source) {
    return new TerminalActivateActivity_ViewBinding<>(target, finder, source);
  }
}
