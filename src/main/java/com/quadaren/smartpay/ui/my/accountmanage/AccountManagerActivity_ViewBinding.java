/*
 * Looks up the views that AccountManagerActivity declares, stores them in the activity's fields,
 * and attaches a click listener forwarding to widgetClick on three of them. The constructor does
 * all the binding at once, and unbind reverses it. unbind must run after the constructor and only
 * once: a second call finds the target cleared and throws. The three private view fields keep the
 * clickable views, so their listeners can still be removed after the activity's own fields are
 * nulled.
 */
package com.quadaren.smartpay.ui.my.accountmanage;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;
import com.quadaren.ui.component.LabelItemView;

public class AccountManagerActivity_ViewBinding<T extends AccountManagerActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the account_info view so unbind can detach its listener; the next two fields do the same
   * for pay_query and btn_certify.
   */
  private View view2131755339;

  private View view2131755340;

  private View view2131755341;

  public AccountManagerActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
    this.target = target;

    View view;
    target.ll_bank_card = finder.findRequiredViewAsType(source, R.id.ll_bank_card, "field 'll_bank_card'", LinearLayout.class);
    target.rl_bank_card = finder.findRequiredViewAsType(source, R.id.rl_bank_card, "field 'rl_bank_card'", RelativeLayout.class);
    target.tv_bank_name = finder.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_verify_status = finder.findRequiredViewAsType(source, R.id.tv_verify_status, "field 'tv_verify_status'", TextView.class);
    target.tv_pay_account = finder.findRequiredViewAsType(source, R.id.tv_pay_account, "field 'tv_pay_account'", TextView.class);
    target.tv_bank_num = finder.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tv_bank_num'", TextView.class);
    target.ll_account_info = finder.findRequiredViewAsType(source, R.id.ll_account_info, "field 'll_account_info'", LinearLayout.class);
    // For clickable views the lookup and the cast are separate steps, so the plain view can be
    // kept for the listener and the cast one stored in the field.
    view = finder.findRequiredView(source, R.id.account_info, "field 'account_info' and method 'widgetClick'");
    target.account_info = finder.castView(view, R.id.account_info, "field 'account_info'", LabelItemView.class);
    view2131755339 = view;
    // All three listeners call the same widgetClick, which has to tell the views apart by their
    // ids.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_query, "field 'pay_query' and method 'widgetClick'");
    target.pay_query = finder.castView(view, R.id.pay_query, "field 'pay_query'", LabelItemView.class);
    view2131755340 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_certify, "field 'btn_certify' and method 'widgetClick'");
    target.btn_certify = finder.castView(view, R.id.btn_certify, "field 'btn_certify'", Button.class);
    view2131755341 = view;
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
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_bank_card = null;
    target.rl_bank_card = null;
    target.tv_bank_name = null;
    target.tv_verify_status = null;
    target.tv_pay_account = null;
    target.tv_bank_num = null;
    target.ll_account_info = null;
    target.account_info = null;
    target.pay_query = null;
    target.btn_certify = null;

    // Listeners are removed through the kept views, because the activity fields that also held
    // them were nulled above.
    view2131755339.setOnClickListener(null);
    view2131755339 = null;
    view2131755340.setOnClickListener(null);
    view2131755340 = null;
    view2131755341.setOnClickListener(null);
    view2131755341 = null;

    this.target = null;
  }
}
