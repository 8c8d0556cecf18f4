/*
 * Permission prompt dialog whose layout is set in every constructor through init, with the title
 * recolored from SkinManager's font_blue color. The agree image has no click behavior of its own.
 * Callers attach one with setDialogAgreeClick, and that listener must also close the dialog if it
 * should close.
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
import com.quadaren.smartpay.SkinManager;

public class PermissionDialog extends Dialog {

    private ImageView permission_btn_agree;
    private TextView dialog_info_title;

    public PermissionDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
        init();
    }

    public PermissionDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init();
    }

    protected PermissionDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        setContentView(R.layout.permissiondialog_layout);
        initView();
    }

    private void initView() {
        dialog_info_title = findViewById(R.id.dialog_info_title);
        permission_btn_agree = findViewById(R.id.permission_btn_agree);

        // The color is resolved once, at construction, so a skin change made afterwards does not
        // recolor a dialog that was already built.
        dialog_info_title.setTextColor(SkinManager.getInstance().getColor(R.color.font_blue));
    }

    /**
     * Replaces any earlier listener on the agree image, since a View keeps only one click
     * listener.
     */
    public void setDialogAgreeClick(View.OnClickListener onClickListener) {
        permission_btn_agree.setOnClickListener(onClickListener);
    }
}
