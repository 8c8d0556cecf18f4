/*
 * Creates the view binding that wires GuideActivity's page-selected callback for a given target
 * and view source.
 */
package com.quadaren.smartpay.ui.splash;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class GuideActivity_ViewBinder implements ViewBinder<GuideActivity> {
  @Override
  public Unbinder bind(ViewFinder finder, GuideActivity target, Object source) {
    return new GuideActivity_ViewBinding<>(target, finder, source);
  }
}
