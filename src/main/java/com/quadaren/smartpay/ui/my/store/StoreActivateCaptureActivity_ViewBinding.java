/*
 * Finds the use_help and layoutLight views in the source and sends their clicks to the activity's
 * widgetClick. The views are kept so that unbind can remove both listeners and drop the
 * references. A binding can be unbound only once.
 */
package com.quadaren.smartpay.ui.my.store;

import android.view.View;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class StoreActivateCaptureActivity_ViewBinding<T extends StoreActivateCaptureActivity> implements Unbinder {
  protected T target;

  private View view2131755378;

  private View view2131755376;

  public StoreActivateCaptureActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.use_help, "method 'widgetClick'");
    view2131755378 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutLight, "method 'widgetClick'");
    view2131755376 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call fails here and touches no view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the listeners before dropping the fields, so the views no longer call back into the
    // activity.
    view2131755378.setOnClickListener(null);
    view2131755378 = null;
    view2131755376.setOnClickListener(null);
    view2131755376 = null;

    this.target = null;
  }
}
