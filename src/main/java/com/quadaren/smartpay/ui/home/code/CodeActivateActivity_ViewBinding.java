/*
 * Routes clicks on the layoutLight view to CodeActivateActivity.widgetClick and removes that
 * listener on unbind; a null target marks the bindings as cleared.
 */
package com.quadaren.smartpay.ui.home.code;

import android.view.View;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class CodeActivateActivity_ViewBinding<T extends CodeActivateActivity> implements Unbinder {
  protected T target;

  private View lightLayoutView;

  public CodeActivateActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
    this.target = target;

    lightLayoutView = finder.findRequiredView(source, R.id.layoutLight, "method 'widgetClick'");
    lightLayoutView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target last makes a second unbind throw here instead of reaching the already-null
    // view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    lightLayoutView.setOnClickListener(null);
    lightLayoutView = null;

    target = null;
  }
}
