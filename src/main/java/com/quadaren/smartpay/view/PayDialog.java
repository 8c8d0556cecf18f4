/*
 * Payment password dialog that inflates a layout holding an amount text, a grid password view and
 * a close icon, and forwards taps on the close icon to a listener. Each constructor calls init, so
 * the views exist as soon as the object is built, and callers reach the password view through
 * getPasswordView. The dialog does not close itself on the close tap; that is left to
 * PayCallBackListener.
 */
package com.quadaren.smartpay.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.a1328pay.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quadaren.ui.component.gridpasswordview.GridPasswordView;

public class PayDialog extends Dialog implements View.OnClickListener{

    private TextView mTextView;
    private GridPasswordView mPasswordView;
    private ImageView iv_close;
    private PayCallBackListener mPayCallBackListener;

    /**
     * Uses the MyDialogStyle theme; the other constructors take the theme or the cancel settings
     * from the caller.
     */
    public PayDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
        init();
    }

    public PayDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init();
    }

    protected PayDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }



    private void init(){
        setContentView(R.layout.pay_layout);
        mTextView = findViewById(R.id.tv_money);
        mPasswordView = findViewById(R.id.gpv_normal);

        // When the layout lacks gpv_normal, findViewById returns null and getPasswordView also
        // returns null.
        if(mPasswordView!=null){
            setPasswordView(mPasswordView);
        }
        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
    }

    public GridPasswordView getPasswordView() {
        return mPasswordView;
    }

    public void setPasswordView(GridPasswordView passwordView) {
        mPasswordView = passwordView;
    }

    public void setPayCallBackListener(PayCallBackListener listener){
        mPayCallBackListener = listener;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.iv_close:
                // Set a listener with setPayCallBackListener before the dialog is shown, because
                // this branch calls it directly and does not dismiss the dialog.
                mPayCallBackListener.payCloseCallBack();
                break;
        }
    }

    public interface PayCallBackListener {
         void payCloseCallBack();
    }
}
