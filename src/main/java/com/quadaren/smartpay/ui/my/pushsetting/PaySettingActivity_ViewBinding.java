/*
 * Looks up the required payVoiceSetting view in source and forwards its clicks through a
 * ClickListener to the activity's widgetClick. unbind removes that listener and drops the view and
 * target references.
 */
package com.quadaren.smartpay.ui.my.pushsetting;

import android.view.View;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class PaySettingActivity_ViewBinding<T extends PaySettingActivity> implements Unbinder {
  protected T target;

  private View view2131755571;

  public PaySettingActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
    this.target = target;

    view2131755571=finder.findRequiredView(source, R.id.payVoiceSetting, "method 'widgetClick'");
    view2131755571.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }

    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131755571.setOnClickListener(null);
    view2131755571 = null;

    this.target = null;
  }
}
