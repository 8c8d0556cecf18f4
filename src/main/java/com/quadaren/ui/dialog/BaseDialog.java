package com.quadaren.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * DialogFragment under the ui dialogs. A subclass builds its content in createView(); the window
 * style (a DialogFragment STYLE_ value) and theme come from getDialogStyle() and getThemeResId().
 * The callback receives the dialog's key events, and subclasses report their own events to it.
 */
public abstract class BaseDialog extends DialogFragment {

    Callback callback;

    abstract View createView();

    int getThemeResId() {
        return 0;
    }

    int getDialogStyle() {
        return STYLE_NO_TITLE;
    }

    public BaseDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(getDialogStyle(), getThemeResId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView();
        // Subclasses cache their view, which still hangs in the window of an earlier showing.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            getDialog().setOnKeyListener(callback);
        }
    }

    public static class Callback implements DialogInterface.OnKeyListener {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            return false;
        }
    }
}
