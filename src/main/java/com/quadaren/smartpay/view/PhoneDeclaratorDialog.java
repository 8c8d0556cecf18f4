/*
 * Dialog that shows phone_declarator_layout and exposes only its agree image for a click listener
 * supplied by the caller. Every constructor sets the content view, so setDialogAgreeClick can be
 * called right after construction.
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

public class PhoneDeclaratorDialog extends Dialog {

    private ImageView permission_btn_agree;

    /**
     * Defaults to MyDialogStyle; the two other constructors pass the theme or the cancel settings
     * straight to Dialog.
     */
    public PhoneDeclaratorDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
        init();
    }

    public PhoneDeclaratorDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init();
    }

    protected PhoneDeclaratorDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        setContentView(R.layout.phone_declarator_layout);
        initView();
    }

    private void initView() {
        permission_btn_agree = findViewById(R.id.permission_btn_agree);
    }

    /**
     * Nothing here dismisses the dialog, so the given listener must do so if the tap should close
     * it.
     */
    public void setDialogAgreeClick(View.OnClickListener onClickListener) {
        permission_btn_agree.setOnClickListener(onClickListener);
    }
}
