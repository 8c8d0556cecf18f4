/*
 * Connects the officialWebsite and customerServiceHotline views to
 * TenantDetailActivity.widgetClick, which tells the two apart by view id, and undoes that on
 * unbind. Both views are looked up with findRequiredView. unbind detaches both listeners and drops
 * the view references.
 */
package com.quadaren.smartpay.ui.my;

import android.view.View;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class TenantDetailActivity_ViewBinding<T extends TenantDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null target marks the bindings as already cleared.
   */
  protected T target;

  private View viewOfficialWebsite;

  private View viewCustomerServiceHotline;

  /**
   * Routes clicks on both views to widgetClick through ClickListener. The views are kept
   * so unbind can detach their listeners.
   */
  public TenantDetailActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.officialWebsite, "method 'widgetClick'");
    viewOfficialWebsite = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.customerServiceHotline, "method 'widgetClick'");
    viewCustomerServiceHotline = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run only once; a second call finds target null and throws instead of touching the
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewOfficialWebsite.setOnClickListener(null);
    viewOfficialWebsite = null;
    viewCustomerServiceHotline.setOnClickListener(null);
    viewCustomerServiceHotline = null;

    this.target = null;
  }
}
