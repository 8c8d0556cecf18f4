/*
 * Binds the SMS code grid and the confirm button of AccountVerifyActivity and sends confirm clicks
 * to widgetClick. unbind clears both fields and detaches the listener through the kept view.
 */
package com.quadaren.smartpay.ui.my.accountmanage;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;
import com.quadaren.ui.component.gridpasswordview.GridPasswordView;

public class AccountVerifyActivity_ViewBinding<T extends AccountVerifyActivity> implements Unbinder {
  protected T target;

  private View view2131755305;

  public AccountVerifyActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
    this.target = target;

    View view;
    target.gpv_sms = finder.findRequiredViewAsType(source, R.id.gpv_sms, "field 'gpv_sms'", GridPasswordView.class);
    // The field is named btn_confirm while the id is btnConfirm, so both names appear in this
    // lookup.
    view = finder.findRequiredView(source, R.id.btnConfirm, "field 'btn_confirm' and method 'widgetClick'");
    target.btn_confirm = finder.castView(view, R.id.btnConfirm, "field 'btn_confirm'", Button.class);
    view2131755305 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gpv_sms = null;
    target.btn_confirm = null;

    view2131755305.setOnClickListener(null);
    view2131755305 = null;

    this.target = null;
  }
}
