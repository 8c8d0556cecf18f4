/*
 * Signing certification dialog that sets dialog_sign_certify as its content in every constructor
 * and replaces its icon with the skin's account_info drawable. The agree image gets behavior only
 * from setDialogAgreeClick, and nothing here closes the dialog.
 */
package com.quadaren.smartpay.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.ImageView;

import com.a1328pay.R;
import com.quadaren.smartpay.SkinManager;

public class SignCertifyDialog extends Dialog {

    private ImageView permission_btn_agree;
    private ImageView iv_account_info;

    public SignCertifyDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
        init();
    }

    public SignCertifyDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init();
    }

    protected SignCertifyDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_sign_certify);
        initView();
    }

    private void initView() {

        permission_btn_agree = findViewById(R.id.permission_btn_agree);
        iv_account_info = findViewById(R.id.iv_icon);

        // The drawable is fetched through SkinManager once, during construction, so later skin
        // changes do not update this dialog.
        iv_account_info.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.account_info));

    }

    /**
     * Replaces any previous click listener on the agree image; the listener must dismiss the
     * dialog if it should close.
     */
    public void setDialogAgreeClick(View.OnClickListener onClickListener) {
        permission_btn_agree.setOnClickListener(onClickListener);
    }
}
