/*
 * Connects RemarkActivity's views to its handlers. Save button clicks go to widgetClick. One
 * TextWatcher on the remark field forwards on-change and after-change events to onTextChanged and
 * afterPwdTextChanged, and ignores beforeTextChanged. The views and the watcher are kept in fields
 * so unbind can remove exactly these listeners.
 */
package com.quadaren.smartpay.ui.home.pay;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class RemarkActivity_ViewBinding<T extends RemarkActivity> implements Unbinder {
  protected T target;

  private View view2131755613;

  private View view2131755612;

  private TextWatcher view2131755612TextWatcher;

  public RemarkActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the handler method that depends on this view.
    view = finder.findRequiredView(source, R.id.btnSave, "method 'widgetClick'");
    view2131755613 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.etRemark, "method 'onTextChanged' and method 'afterPwdTextChanged'");
    view2131755612 = view;
    // The watcher is kept in a field because removeTextChangedListener removes a watcher only by
    // the same instance.
    view2131755612TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131755612TextWatcher);
  }

  @Override
  public void unbind() {
    // Unbinding is allowed once. Clearing target at the end makes a second call fail here instead
    // of touching listeners that are already nulled.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    view2131755613.setOnClickListener(null);
    view2131755613 = null;
    ((TextView) view2131755612).removeTextChangedListener(view2131755612TextWatcher);
    view2131755612TextWatcher = null;

    view2131755612 = null;

    this.target = null;
  }
}
