/*
 * Connects the mark icon and the generate button to TerminalCreateActivity.widgetClick, and
 * connects text changes in the terminal name field to its onTextChanged. Each view and the text
 * watcher are kept in fields so that unbind can detach exactly what was attached and then drop the
 * references.
 */
package com.quadaren.smartpay.ui.home.terminal;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class TerminalCreateActivity_ViewBinding<T extends TerminalCreateActivity> implements Unbinder {
  protected T target;

  private View view2131755412;

  private View view2131755689;

  private View view2131755688;

  private TextWatcher view2131755688TextWatcher;

  public TerminalCreateActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.ivMark, "method 'widgetClick'");
    view2131755412 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.widgetClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btnGenerate, "method 'widgetClick'");
    view2131755689 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.widgetClick(clicked);
      }
    });
    // The view is cast to TextView to attach the watcher, so etTerminalName must be a TextView or
    // a subclass of it.
    view = finder.findRequiredView(source, R.id.etTerminalName, "method 'onTextChanged'");
    view2131755688 = view;
    // Only onTextChanged forwards to the activity. The before and after callbacks are empty, so
    // the activity's filtering sees each change as it happens.
    view2131755688TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131755688TextWatcher);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131755412.setOnClickListener(null);
    view2131755412 = null;
    view2131755689.setOnClickListener(null);
    view2131755689 = null;
    ((TextView) view2131755688).removeTextChangedListener(view2131755688TextWatcher);
    view2131755688TextWatcher = null;
    view2131755688 = null;

    this.target = null;
  }
}
