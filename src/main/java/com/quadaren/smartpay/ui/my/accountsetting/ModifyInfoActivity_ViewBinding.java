/*
 * Attaches one TextWatcher to et_info that forwards onTextChanged and afterTextChanged to
 * ModifyInfoActivity, and removes it on unbind. The view and the watcher are kept in fields so
 * that exact instance can be removed later.
 */
package com.quadaren.smartpay.ui.my.accountsetting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ViewFinder;

public class ModifyInfoActivity_ViewBinding<T extends ModifyInfoActivity> implements Unbinder {
  protected T target;

  private View view2131755526;

  private TextWatcher view2131755526TextWatcher;

  public ModifyInfoActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.et_info, "method 'onTextChanged' and method 'afterPwdTextChanged'");
    view2131755526 = view;
    // beforeTextChanged is empty; the other two callbacks pass their arguments straight through to
    // the activity.
    view2131755526TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterPwdTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view2131755526TextWatcher);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, because the fields were already cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    ((TextView) view2131755526).removeTextChangedListener(view2131755526TextWatcher);
    view2131755526TextWatcher = null;
    view2131755526 = null;

    this.target = null;
  }
}
