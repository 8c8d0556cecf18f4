/*
 * Connects ModifyEmailActivity to its views: a click on tvVerify calls widgetClick, and each
 * finished edit of etEmail calls afterPEmailTextChanged. The constructor wires both listeners and
 * keeps the views and the watcher in fields. That lets unbind detach exactly those objects later.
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

public class ModifyEmailActivity_ViewBinding<T extends ModifyEmailActivity> implements Unbinder {
  protected T target;

  private View view2131755515;

  private View view2131755514;

  /**
   * Kept so unbind can pass this same instance to removeTextChangedListener.
   */
  private TextWatcher view2131755514TextWatcher;

  public ModifyEmailActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tvVerify, "method 'widgetClick'");
    view2131755515 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.etEmail, "method 'afterPEmailTextChanged'");
    view2131755514 = view;
    // Only afterTextChanged forwards to the activity; the other two callbacks are empty.
    view2131755514TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterPEmailTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view2131755514TextWatcher);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that is already released, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131755515.setOnClickListener(null);
    view2131755515 = null;
    ((TextView) view2131755514).removeTextChangedListener(view2131755514TextWatcher);
    view2131755514TextWatcher = null;
    view2131755514 = null;

    // Clearing target last is what makes the check above fail on any repeated call.
    this.target = null;
  }
}
