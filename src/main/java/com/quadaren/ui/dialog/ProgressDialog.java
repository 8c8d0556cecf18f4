/*
 * Shows a non-cancelable dialog from a progress layout, revealing the message line only when a
 * non-empty message was set before the view was built.
 */
package com.quadaren.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.a1328pay.R;

public class ProgressDialog extends BaseDialog {

    private View   rootView;
    private String message;

    @Override
    View createView() {
        if (rootView != null)
            return rootView;
        rootView = View.inflate(getActivity(), R.layout.ui_progress_dialog_layout, null);
        // The message view is changed only when text is given; otherwise it stays as the layout
        // defines it.
        if (message != null && !message.equals("")) {
            TextView messageView = (TextView) rootView.findViewById(R.id.progress_dialog_layout_message);
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
        return rootView;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    /**
     * set message
     */
    public ProgressDialog setMessage(String message) {
        // Only stored, so it must be set before the view is created, since createView reads it
        // once and caches the root.
        this.message = message;
        return this;
    }

    @Override
    int getDialogStyle() {
        return 2;
    }
}
