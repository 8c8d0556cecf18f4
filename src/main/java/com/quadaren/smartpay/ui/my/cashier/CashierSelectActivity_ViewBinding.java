/*
 * Forwards text changes in the etSearch box of a CashierSelectActivity to its onTextChanged
 * method, and removes that link on unbind. The constructor finds the view as required, keeps the
 * watcher it creates and adds it to the view as a TextView. unbind removes that same watcher and
 * clears every reference.
 */
package com.quadaren.smartpay.ui.my.cashier;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ViewFinder;

public class CashierSelectActivity_ViewBinding<T extends CashierSelectActivity> implements Unbinder {
    protected T target;
    /**
     * Kept so that unbind can remove this exact watcher instance from the view.
     */
    private TextWatcher etSearchTextWatcher;

    private View etSearchView;

    public CashierSelectActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
        this.target = target;

        etSearchView = finder.findRequiredView(source, R.id.etSearch, "method 'onTextChanged'");
        // Only onTextChanged passes its arguments on to the target; the before and after callbacks
        // do nothing.
        etSearchTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        };
        ((TextView) etSearchView).addTextChangedListener(etSearchTextWatcher);
    }

    @Override
    public void unbind() {
        // unbind runs once only: a second call finds target null and throws instead of using the
        // already cleared view and watcher.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

        ((TextView) etSearchView).removeTextChangedListener(etSearchTextWatcher);
        etSearchTextWatcher = null;
        etSearchView = null;

        this.target = null;
    }
}
