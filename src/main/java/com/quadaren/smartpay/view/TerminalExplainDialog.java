/*
 * Explanation dialog that loads layout_terminal_explain in each constructor and lets the caller
 * attach a click listener to its agree image. The dialog has no close logic of its own, so the
 * listener decides whether to dismiss it.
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

public class TerminalExplainDialog extends Dialog {

    private ImageView permission_btn_agree;

    /**
     * Defaults to MyDialogStyle; the theme constructor and the cancelable constructor forward
     * their arguments to Dialog.
     */
    public TerminalExplainDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
        init();
    }

    public TerminalExplainDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init();
    }

    protected TerminalExplainDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        setContentView(R.layout.layout_terminal_explain);
        initView();
    }

    private void initView() {
        permission_btn_agree = findViewById(R.id.permission_btn_agree);
    }

    /**
     * Can be called at any time after construction, because init has already located the view.
     */
    public void setDialogAgreeClick(View.OnClickListener onClickListener) {
        permission_btn_agree.setOnClickListener(onClickListener);
    }
}
