/*
 * Asks the user to choose a personal or company bank account type and reports the choice through
 * Callback. Each show call inflates a fresh layout, replaces the callback and the Handler, and
 * builds and shows a new centered dialog. A tap on personal or company posts message 0 or 1 to the
 * Handler and dismisses the dialog at once, so the callback runs on a later message-loop pass,
 * after the dialog has closed. Cancel only dismisses.
 */
package com.quadaren.smartpay.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.a1328pay.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quadaren.smartpay.DialogBuilder;

public class SelectBankTypeDialog implements Handler.Callback, View.OnClickListener {

    private Handler mHandler;
    private Dialog mDialog;
    private Callback mCallback;

    public void show(Context context, Callback callback) {
        ViewGroup view = (ViewGroup) View.inflate(context, R.layout.dialog_bank_type, null);
        initView(view);
        mCallback = callback;
        // Bound to the calling thread's Looper, so show must run on a thread that has one. It is
        // assigned before any click can arrive, because clicks come only after show returns.
        mHandler = new Handler(this);
        mDialog = DialogBuilder.create(view, Gravity.CENTER).show();
    }

    private void initView(View view) {
        view.findViewById(R.id.tv_personal).setOnClickListener(this);
        view.findViewById(R.id.tv_company).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public boolean handleMessage(Message message) {
        // A what of 0 means personal and 1 means company, matching onClick; any other value is
        // ignored.
        switch (message.what) {
            case 0:
                if (mCallback != null) {
                    mCallback.onSelectPersonal();
                }
                break;
            case 1:
                if (mCallback != null) {
                    mCallback.onSelectCompany();
                }
                break;
        }
        return false;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_personal:
                mHandler.sendEmptyMessage(0);
                break;
            case R.id.tv_company:
                mHandler.sendEmptyMessage(1);
                break;
        }
        // Reached for each of the three buttons, cancel included.
        mDialog.dismiss();
    }

    public interface Callback {
        void onSelectPersonal();

        void onSelectCompany();
    }
}
