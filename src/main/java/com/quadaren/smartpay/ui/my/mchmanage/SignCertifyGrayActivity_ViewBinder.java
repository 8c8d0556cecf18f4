/*
 * Binds the activity's views by returning a SignCertifyGrayActivity_ViewBinding built from the
 * target, finder and source.
 */
package com.quadaren.smartpay.ui.my.mchmanage;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class SignCertifyGrayActivity_ViewBinder implements ViewBinder<SignCertifyGrayActivity> {
  @Override
  public Unbinder bind(ViewFinder finder, SignCertifyGrayActivity target, Object source) {
    return new SignCertifyGrayActivity_ViewBinding<>(target, finder, source);
  }
}
