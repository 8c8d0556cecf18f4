/*
 * Creates the binding that attaches AuditCertifyGrayActivity's photo-slot and viewer click
 * handlers to the given view source.
 */
package com.quadaren.smartpay.ui.my.mchmanage;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class AuditCertifyGrayActivity_ViewBinder implements ViewBinder<AuditCertifyGrayActivity> {
  @Override
  public Unbinder bind(ViewFinder finder, AuditCertifyGrayActivity target, Object source) {
    return new AuditCertifyGrayActivity_ViewBinding<>(target, finder, source);
  }
}
