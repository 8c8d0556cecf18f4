/*
 * Connects the activity's views to its handlers. Clicks on btnConfirm and tvSendSmsCode go to
 * widgetClick. Each of etPhone, etMsgCode and etNewPwd gets a TextWatcher whose afterTextChanged
 * calls the matching activity method. Views and watchers are kept in fields so unbind can detach
 * exactly what the constructor attached and drop the references. unbind may run only once; a
 * second call throws because target is already null.
 */
package com.quadaren.smartpay.ui.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  /**
   * Cleared last in unbind; a null value marks the bindings as released.
   */
  protected T target;

  private View btnConfirmView;

  private View tvSendSmsCodeView;

  private View etPhoneView;

  /**
   * Kept so unbind removes this same watcher instance, since removeTextChangedListener takes the
   * watcher object that was added.
   */
  private TextWatcher etPhoneTextWatcher;

  private View etMsgCodeView;

  private TextWatcher etMsgCodeTextWatcher;

  private View etNewPwdView;

  private TextWatcher etNewPwdTextWatcher;

  public ForgetPasswordActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btnConfirm, "method 'widgetClick'");
    btnConfirmView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSendSmsCode, "method 'widgetClick'");
    tvSendSmsCodeView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    // The view is cast to TextView to add the watcher, so etPhone must be a TextView or a subclass
    // such as EditText.
    view = finder.findRequiredView(source, R.id.etPhone, "method 'afterPhoneTextChanged'");
    etPhoneView = view;
    etPhoneTextWatcher = new TextWatcher() {
      // Only afterTextChanged forwards; the before and on callbacks are empty.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterPhoneTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(etPhoneTextWatcher);
    // Same pattern for the code field, calling afterSmsCodeTextChanged.
    view = finder.findRequiredView(source, R.id.etMsgCode, "method 'afterSmsCodeTextChanged'");
    etMsgCodeView = view;
    etMsgCodeTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterSmsCodeTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(etMsgCodeTextWatcher);
    // Same pattern for the new password field, calling afterPwdTextChanged.
    view = finder.findRequiredView(source, R.id.etNewPwd, "method 'afterPwdTextChanged'");
    etNewPwdView = view;
    etNewPwdTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterPwdTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(etNewPwdTextWatcher);
  }

  @Override
  public void unbind() {
    // Guards against a second unbind, which would otherwise reach the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each listener or watcher is removed before its field is nulled, so the views stop calling
    // into the activity after unbind.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvSendSmsCodeView.setOnClickListener(null);
    tvSendSmsCodeView = null;
    ((TextView) etPhoneView).removeTextChangedListener(etPhoneTextWatcher);
    etPhoneTextWatcher = null;
    etPhoneView = null;
    ((TextView) etMsgCodeView).removeTextChangedListener(etMsgCodeTextWatcher);
    etMsgCodeTextWatcher = null;
    etMsgCodeView = null;
    ((TextView) etNewPwdView).removeTextChangedListener(etNewPwdTextWatcher);
    etNewPwdTextWatcher = null;
    etNewPwdView = null;

    // Cleared only after every view is detached, so the guard above treats the bindings as
    // released once all of them are gone.
    target = null;
  }
}
