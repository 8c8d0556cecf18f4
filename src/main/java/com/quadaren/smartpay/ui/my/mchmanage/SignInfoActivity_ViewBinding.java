/*
 * Attaches a ClickListener to each of SignInfoActivity's three agreement rows, passing the clicked
 * view to widgetClick, which picks the page by id. unbind removes the three listeners and clears
 * target, so a second call throws.
 */
package com.quadaren.smartpay.ui.my.mchmanage;

import android.view.View;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class SignInfoActivity_ViewBinding<T extends SignInfoActivity> implements Unbinder {
  protected T target;

  private View merchantRegisterServiceAgreementView;

  private View privacyAgreementView;

  private View lakalaMerchantAgreementView;

  public SignInfoActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
    this.target = target;

    View view;
    // Each id looked up here must also appear in widgetClick's switch, or clicks on it reach only
    // the default branch.
    view = finder.findRequiredView(source, R.id.merchantRegisterServiceAgreement, "method 'widgetClick'");
    merchantRegisterServiceAgreementView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.privacyAgreement, "method 'widgetClick'");
    privacyAgreementView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lakala_merchant_agreement, "method 'widgetClick'");
    lakalaMerchantAgreementView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
  }

  /**
   * Clearing target last makes the null check the marker that the views have been released; until
   * then the listeners keep the captured activity reachable.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    merchantRegisterServiceAgreementView.setOnClickListener(null);
    merchantRegisterServiceAgreementView = null;
    privacyAgreementView.setOnClickListener(null);
    privacyAgreementView = null;
    lakalaMerchantAgreementView.setOnClickListener(null);
    lakalaMerchantAgreementView = null;

    this.target = null;
  }
}
