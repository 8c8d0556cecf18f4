/*
 * Shows a newly created terminal's activation code as text and as a QR image, along with its
 * store, type and name. initData fills the text from the injected fields, raises screen brightness
 * and renders the QR code asynchronously. onDestroy restores the brightness. The question-mark
 * icon opens an explanation dialog.
 */
package com.quadaren.smartpay.ui.home.terminal;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.a1328pay.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quadaren.smartpay.Autowired;
import com.quadaren.smartpay.QrCodeUtils;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.TerminalActivateBinding;
import com.quadaren.smartpay.TextViewUtil;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.view.TerminalExplainDialog;

import io.reactivex.functions.Consumer;

@Route(path = "/terminal/activate")
public class TerminalActivateActivity extends HemaBindActivity<TerminalActivateBinding> {
    @Autowired(name = "terminal_type")
    String terminalType;
    @Autowired(name = "terminal_name")
    String terminalName;
    @Autowired(name = "terminal_code")
    String terminalCode;
    @Autowired(name = "terminal_store")
    String storeName;
    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_terminal_activate;
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        // The type label serves as the screen title as well as the value of the type row.
        navigationBar.setTitleText(terminalType);
        mViewBinding.storeNameText.setText(storeName);
        mViewBinding.terminalTypeText.setText(terminalType);
        mViewBinding.terminalNameText.setText(terminalName);
        mViewBinding.codeText.setText(terminalCode);
        // Full brightness is held while the code is on screen, and onDestroy undoes it with -1f.
        TextViewUtil.setScreenBrightness(this, 1.0f);
        // Encodes terminalCode into a 161 dp black QR bitmap, passing lifecycleSubject along. The
        // image view is filled only once the consumer receives the bitmap.
        QrCodeUtils.createQrCode(terminalCode, BGAQRCodeUtil.dp2px(this, 161.0F), Color.parseColor("#000000"), lifecycleSubject, new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                mViewBinding.codeImage.setImageBitmap(bitmap);
            }
        });
    }
    @Override
    @OnClick(R.id.ivMark)
    protected void widgetClick(View view) {
        // Only ivMark reaches this method, through the view binding's click listener.
        switch (view.getId()) {
            case R.id.ivMark:
                showTerminalTip();
                break;
        }
    }
    private void showTerminalTip() {
        // The agree button only dismisses the dialog, after VdsAgent.onClick is called with the
        // same view.
        final TerminalExplainDialog terminalExplainDialog = new TerminalExplainDialog(mActivity);
        terminalExplainDialog.setDialogAgreeClick(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                terminalExplainDialog.dismiss();
            }
        });
        terminalExplainDialog.show();
    }
    @Override
    protected void onDestroy() {
        // Restores brightness before the activity is torn down, pairing with the 1.0f call in
        // initData.
        TextViewUtil.setScreenBrightness(this, -1f);
        super.onDestroy();
    }
}
