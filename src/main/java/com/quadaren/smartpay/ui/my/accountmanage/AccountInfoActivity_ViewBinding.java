/*
 * Binds AccountInfoActivity's view fields and click handler to views found in a layout source, and
 * later releases them. The constructor looks up each view by id through the ViewFinder, typed to
 * the field's class, and wires both detail rows to widgetClick. unbind reverses this by nulling
 * each of these fields and clearing both listeners. Binding must come before unbind, and unbind
 * can succeed once per instance.
 */
package com.quadaren.smartpay.ui.my.accountmanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;
import com.quadaren.ui.component.LabelItemView;

public class AccountInfoActivity_ViewBinding<T extends AccountInfoActivity> implements Unbinder {
  /**
   * Kept until unbind; afterwards it is null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The clickable rows are held here rather than in the activity so unbind can remove the
   * listeners it set.
   */
  private View rlDetailInfoView;

  private View rlDetailInfoNewView;

  public AccountInfoActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
    this.target = target;

    // Each lookup passes the field's name as text beside the id; the ids bankNum, bankAccount and
    // accountSubBank fill the fields bank_num, bank_account and account_sub_bank.
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tv_account_info = finder.findRequiredViewAsType(source, R.id.tv_account_info, "field 'tv_account_info'", TextView.class);
    target.account_status = finder.findRequiredViewAsType(source, R.id.account_status, "field 'account_status'", LabelItemView.class);
    target.sign_account_type = finder.findRequiredViewAsType(source, R.id.sign_account_type, "field 'sign_account_type'", LabelItemView.class);
    target.bank_account_name = finder.findRequiredViewAsType(source, R.id.bank_account_name, "field 'bank_account_name'", LabelItemView.class);
    target.bank_num = finder.findRequiredViewAsType(source, R.id.bankNum, "field 'bank_num'", LabelItemView.class);
    target.iv_detail_info = finder.findRequiredViewAsType(source, R.id.iv_detail_info, "field 'iv_detail_info'", ImageView.class);
    target.ll_detail_info = finder.findRequiredViewAsType(source, R.id.ll_detail_info, "field 'll_detail_info'", LinearLayout.class);
    target.bank_account_phone_num = finder.findRequiredViewAsType(source, R.id.bank_account_phone_num, "field 'bank_account_phone_num'", LabelItemView.class);
    target.bank_account = finder.findRequiredViewAsType(source, R.id.bankAccount, "field 'bank_account'", LabelItemView.class);
    target.account_sub_bank = finder.findRequiredViewAsType(source, R.id.accountSubBank, "field 'account_sub_bank'", LabelItemView.class);
    target.tv_update_account_info = finder.findRequiredViewAsType(source, R.id.tv_update_account_info, "field 'tv_update_account_info'", TextView.class);
    target.ll_update_account_info = finder.findRequiredViewAsType(source, R.id.ll_update_account_info, "field 'll_update_account_info'", LinearLayout.class);
    target.account_status_new = finder.findRequiredViewAsType(source, R.id.account_status_new, "field 'account_status_new'", LabelItemView.class);
    target.sign_account_type_new = finder.findRequiredViewAsType(source, R.id.sign_account_type_new, "field 'sign_account_type_new'", LabelItemView.class);
    target.bank_account_name_new = finder.findRequiredViewAsType(source, R.id.bank_account_name_new, "field 'bank_account_name_new'", LabelItemView.class);
    target.bank_num_new = finder.findRequiredViewAsType(source, R.id.bank_num_new, "field 'bank_num_new'", LabelItemView.class);
    target.iv_detail_info_new = finder.findRequiredViewAsType(source, R.id.iv_detail_info_new, "field 'iv_detail_info_new'", ImageView.class);
    target.ll_detail_info_new = finder.findRequiredViewAsType(source, R.id.ll_detail_info_new, "field 'll_detail_info_new'", LinearLayout.class);
    target.bank_account_phone_num_new = finder.findRequiredViewAsType(source, R.id.bank_account_phone_num_new, "field 'bank_account_phone_num_new'", LabelItemView.class);
    target.bank_account_new = finder.findRequiredViewAsType(source, R.id.bank_account_new, "field 'bank_account_new'", LabelItemView.class);
    target.account_sub_bank_new = finder.findRequiredViewAsType(source, R.id.account_sub_bank_new, "field 'account_sub_bank_new'", LabelItemView.class);

    // The row only needs to be a View, since it is used as a click target and not stored in the
    // activity.
    rlDetailInfoView = finder.findRequiredView(source, R.id.rl_detail_info, "method 'widgetClick'");
    rlDetailInfoView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        // The clicked view is passed on unchanged, so widgetClick's switch on getId can tell which
        // row fired.
        target.widgetClick(view);
      }
    });
    rlDetailInfoNewView = finder.findRequiredView(source, R.id.rl_detail_info_new, "method 'widgetClick'");
    // The second row gets its own listener, yet routes to the same handler as the first.
    rlDetailInfoNewView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the null check and the field clearing below use one value.
    T target = this.target;
    // A second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to views of the layout.
    target.scrollView = null;
    target.tv_account_info = null;
    target.account_status = null;
    target.sign_account_type = null;
    target.bank_account_name = null;
    target.bank_num = null;
    target.iv_detail_info = null;
    target.ll_detail_info = null;
    target.bank_account_phone_num = null;
    target.bank_account = null;
    target.account_sub_bank = null;
    target.tv_update_account_info = null;
    target.ll_update_account_info = null;
    target.account_status_new = null;
    target.sign_account_type_new = null;
    target.bank_account_name_new = null;
    target.bank_num_new = null;
    target.iv_detail_info_new = null;
    target.ll_detail_info_new = null;
    target.bank_account_phone_num_new = null;
    target.bank_account_new = null;
    target.account_sub_bank_new = null;

    // Clearing the listeners removes the views' references back to the activity.
    rlDetailInfoView.setOnClickListener(null);
    rlDetailInfoView = null;
    rlDetailInfoNewView.setOnClickListener(null);
    rlDetailInfoNewView = null;

    // Nulled last, so the guard above trips on any later call.
    this.target = null;
  }
}
