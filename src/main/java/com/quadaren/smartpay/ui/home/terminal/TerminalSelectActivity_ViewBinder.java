/*
 * Factory that creates the TerminalSelectActivity_ViewBinding for a target, passing through the
 * finder and source used to look up its views.
 */
package com.quadaren.smartpay.ui.home.terminal;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class TerminalSelectActivity_ViewBinder implements ViewBinder<TerminalSelectActivity> {
  @Override
  public Unbinder bind(ViewFinder finder, final TerminalSelectActivity target, Object source) {
    return new TerminalSelectActivity_ViewBinding<>(target, finder, source);
  }
}
