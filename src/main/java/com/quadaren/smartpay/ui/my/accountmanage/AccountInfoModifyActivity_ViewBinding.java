/*
 * Connects AccountInfoModifyActivity's annotated fields to views found in source and forwards taps
 * on five views to its widgetClick. The constructor looks up each view as required, casts those
 * that back fields, and keeps the clickable ones so unbind can detach their listeners. unbind
 * nulls the fields and listeners and can succeed only once.
 */
package com.quadaren.smartpay.ui.my.accountmanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;
import com.quadaren.ui.component.LabelItemView;

public class AccountInfoModifyActivity_ViewBinding<T extends AccountInfoModifyActivity> implements Unbinder {
  /**
   * Cleared to null by unbind; a null value marks the bindings as already released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on each view.
   */
  private View bankNumClickView;

  private View bankAccountClickView;

  private View accountAreaClickView;

  private View accountSubBankClickView;

  private View bankCardPhotoFaceClickView;

  /**
   * Fields are assigned in layout order. Views that are both a field and clickable are found once,
   * cast, stored and given a listener.
   */
  public AccountInfoModifyActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
    this.target = target;

    target.sign_account_type = finder.findRequiredViewAsType(source, R.id.sign_account_type, "field 'sign_account_type'", LabelItemView.class);
    target.bank_account_name = finder.findRequiredViewAsType(source, R.id.bank_account_name, "field 'bank_account_name'", LabelItemView.class);
    View view;
    // One view object serves as the field value, the stored click view and the listener owner, so
    // the three stay in step.
    view = finder.findRequiredView(source, R.id.bankNum, "field 'bank_num' and method 'widgetClick'");
    target.bank_num = finder.castView(view, R.id.bankNum, "field 'bank_num'", LabelItemView.class);
    bankNumClickView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    target.bank_account_phone_num = finder.findRequiredViewAsType(source, R.id.bank_account_phone_num, "field 'bank_account_phone_num'", LabelItemView.class);
    view = finder.findRequiredView(source, R.id.bankAccount, "field 'bank_account' and method 'widgetClick'");
    target.bank_account = finder.castView(view, R.id.bankAccount, "field 'bank_account'", LabelItemView.class);
    bankAccountClickView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.accountArea, "field 'account_area' and method 'widgetClick'");
    target.account_area = finder.castView(view, R.id.accountArea, "field 'account_area'", LabelItemView.class);
    accountAreaClickView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.accountSubBank, "field 'account_sub_bank' and method 'widgetClick'");
    target.account_sub_bank = finder.castView(view, R.id.accountSubBank, "field 'account_sub_bank'", LabelItemView.class);
    accountSubBankClickView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    target.ll_bank_card_photo_face = finder.findRequiredViewAsType(source, R.id.llBankCardPhotoFace, "field 'll_bank_card_photo_face'", LinearLayout.class);
    target.iv_photo = finder.findRequiredViewAsType(source, R.id.ivPhoto, "field 'iv_photo'", ImageView.class);
    target.tv_photo = finder.findRequiredViewAsType(source, R.id.tvPhoto, "field 'tv_photo'", TextView.class);
    // The photo tap area has no field; it is found only to receive the click listener.
    view = finder.findRequiredView(source, R.id.bankCardPhotoFace, "method 'widgetClick'");
    bankCardPhotoFaceClickView = view;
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
    // A second unbind, or any call after target was cleared, throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sign_account_type = null;
    target.bank_account_name = null;
    target.bank_num = null;
    target.bank_account_phone_num = null;
    target.bank_account = null;
    target.account_area = null;
    target.account_sub_bank = null;
    target.ll_bank_card_photo_face = null;
    target.iv_photo = null;
    target.tv_photo = null;

    // The target's fields are already null here, so listeners are removed through the stored view
    // references.
    bankNumClickView.setOnClickListener(null);
    bankNumClickView = null;
    bankAccountClickView.setOnClickListener(null);
    bankAccountClickView = null;
    accountAreaClickView.setOnClickListener(null);
    accountAreaClickView = null;
    accountSubBankClickView.setOnClickListener(null);
    accountSubBankClickView = null;
    bankCardPhotoFaceClickView.setOnClickListener(null);
    bankCardPhotoFaceClickView = null;

    // Clearing target last makes any later unbind fail the check above.
    this.target = null;
  }
}
