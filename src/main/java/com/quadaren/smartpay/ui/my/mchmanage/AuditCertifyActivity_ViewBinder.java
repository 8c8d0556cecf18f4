/*
 * Creates the binding object that attaches AuditCertifyActivity's three photo-slot click handlers
 * to the given view source.
 */
package com.quadaren.smartpay.ui.my.mchmanage;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class AuditCertifyActivity_ViewBinder implements ViewBinder<AuditCertifyActivity> {
  @Override
  public Unbinder bind(ViewFinder finder, AuditCertifyActivity target, Object source) {
    return new AuditCertifyActivity_ViewBinding<>(target, finder, source);
  }
}
