/*
 * Wires a ModifyPhoneNumActivity's views to its handlers and removes them again. The constructor
 * sends clicks on the send-code view to widgetClick. It also adds a TextWatcher to the phone field
 * that forwards only afterTextChanged to afterPhoneNumTextChanged, leaving the other two callbacks
 * empty. unbind removes that same watcher, clears the click listener and nulls the target, so
 * calling it twice throws IllegalStateException.
 */
package com.quadaren.smartpay.ui.my.accountsetting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class ModifyPhoneNumActivity_ViewBinding<T extends ModifyPhoneNumActivity> implements Unbinder {
  protected T target;

  private View tvVerifyView;

  private View etPhoneNumView;

  /**
   * Held so that unbind can remove this exact instance, since removeTextChangedListener needs the
   * instance that was added.
   */
  private TextWatcher etPhoneNumTextWatcher;

  public ModifyPhoneNumActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tvVerify, "method 'widgetClick'");
    tvVerifyView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
    // The same variable is reused here. The phone field must be a TextView, or the casts here and
    // in unbind fail.
    view = finder.findRequiredView(source, R.id.etPhoneNum, "method 'afterPhoneNumTextChanged'");
    etPhoneNumView = view;
    etPhoneNumTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterPhoneNumTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(etPhoneNumTextWatcher);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    tvVerifyView.setOnClickListener(null);
    tvVerifyView = null;

    ((TextView) etPhoneNumView).removeTextChangedListener(etPhoneNumTextWatcher);
    etPhoneNumTextWatcher = null;
    etPhoneNumView = null;

    this.target = null;
  }
}
