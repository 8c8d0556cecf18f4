/*
 * Creates the binding that connects the click and text-change handlers of TerminalCreateActivity.
 * The returned Unbinder is that binding, to be released once with unbind.
 */
package com.quadaren.smartpay.ui.home.terminal;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class TerminalCreateActivity_ViewBinder implements ViewBinder<TerminalCreateActivity> {
  @Override
  public Unbinder bind(ViewFinder finder, final TerminalCreateActivity target, Object source) {
    return new TerminalCreateActivity_ViewBinding<>(target, finder, source);
  }
}
