/*
 * Security check screen shown before bank account details are edited. It sends an SMS code as soon
 * as it opens, runs a 60-second countdown on the navigation bar's right text, and checks the
 * six-digit code the user types. The countdown is a chain of delayed SHOW_COUNTDOWN messages on a
 * handler whose callback is this activity, and a pending message is what blocks a resend. When the
 * server accepts the code, the bank account from the intent and the code go to
 * AccountInfoModifyActivity and this screen finishes. Both requests retry once on error code
 * 50303.
 */
package com.quadaren.smartpay.ui.my.accountmanage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.a1328pay.R;
import com.quadaren.smartpay.ApiException;
import com.quadaren.smartpay.MerchantRepository;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.GsonUtil;
import com.quadaren.smartpay.TextViewUtil;
import com.quadaren.smartpay.entity.MerchantBankAccountEntity;
import com.quadaren.smartpay.entity.request.ValidateSmsCodeRequest;
import com.quadaren.smartpay.http2.BaseObserver;
import com.quadaren.ui.component.gridpasswordview.GridPasswordView;

/**
 * Description : 修改账户信息验证
 */
public class AccountVerifyActivity extends HemaBindActivity implements Handler.Callback {

    @BindView(R.id.gpv_sms)
    GridPasswordView gpv_sms;
    @BindView(R.id.btnConfirm)
    Button btn_confirm;

    private TextView tv_right;

    /**
     * The only message code the handler uses; its arg1 carries the seconds to show.
     */
    private final static int SHOW_COUNTDOWN = 1;
    /**
     * Next value the countdown will post; each post takes time--, so after a post time is one
     * below the value shown.
     */
    private int time = 60;
    /**
     * Each flag allows one automatic retry on 50303 for its own request. Neither flag is cleared
     * in this class, so that retry happens at most once while the screen lives.
     */
    private boolean sendRetried, validateRetried;
    /**
     * The handler is built with this activity as its Callback, so every message sent through it
     * arrives in handleMessage.
     */
    private Handler handler = new Handler(this);
    private MerchantBankAccountEntity merchantBankAccount;

    @Override
    protected void initData(Bundle state) {
        // The account extra is optional; without it merchantBankAccount stays null, and null is
        // what gets forwarded to the next screen.
        if (getIntent() != null && getIntent().hasExtra("key_merchant_bank_account"))
        merchantBankAccount = (MerchantBankAccountEntity) getIntent().getSerializableExtra("key_merchant_bank_account");
        //标题
        navigationBar.setTitleText(R.string.security_verify);
        // tv_right is kept because the countdown and the failure handler rewrite its text and
        // colour.
        tv_right = navigationBar.getTvRight();
        gpv_sms.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String password) {
                // Confirm is enabled only at exactly six characters; any other length, including a
                // cleared field, disables it.
                if (password.length() == 6) {
                    btn_confirm.setEnabled(true);
                } else {
                    btn_confirm.setEnabled(false);
                }
            }

            @Override
            public void onInputFinish(String password) {
            }
        });
        TextViewUtil.focusAndShowKeyboard(gpv_sms.getInputView(),200);
        // The first code is requested during initData, so the countdown starts without a tap.
        sendSmsCodeForForgotPassword();
    }

    @Override
    protected int initLayout(Bundle state) {
        return R.layout.activity_account_verify;
    }

    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(navigationBar.getTvRight(), "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(btn_confirm, "background", R.drawable.btn_next_bg);
    }

    @Override
    public void onRightClick() {
        // A pending countdown message means a code went out less than 60 seconds ago, so taps on
        // the right text are ignored until the countdown ends.
        if (handler.hasMessages(SHOW_COUNTDOWN)) {
            return;
        }
        sendSmsCodeForForgotPassword();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Once the activity is finishing, the chain is stopped instead of updating views that are
        // going away.
        if (isFinishing()) {
            handler.removeMessages(SHOW_COUNTDOWN);
            return true;
        }
        if (msg.what == SHOW_COUNTDOWN) {
            tv_right.setText(msg.arg1 + "s");
            // At 0 the "0s" just set is at once replaced by the resend text in blue, and no
            // further message is posted. Example: after a send the text shows 60s, then 59s, 58s
            // and so on one second apart, until the 0 step.
            if (msg.arg1 == 0) {
                tv_right.setTextColor(ContextCompat.getColor(mActivity, R.color.font_blue));
                tv_right.setText(R.string.afresh_send);
                handler.removeMessages(SHOW_COUNTDOWN);
            } else {
                Message message = handler.obtainMessage(SHOW_COUNTDOWN);
                // Reads time and then lowers it, so the next delayed post shows one second less.
                message.arg1 = time--;
                handler.sendMessageDelayed(message, 1000);
            }
        }
        return true;
    }

    @Override
    @OnClick(value = {R.id.btnConfirm})
    protected void widgetClick(View v) {
        if (v.getId() == R.id.btnConfirm) {// 确认
            // The button is enabled only at six characters, so this check mainly covers an empty
            // field.
            if (TextUtils.isEmpty(gpv_sms.getPassWord())) {
                showToast("验证码不能为空");
            } else {
                validateSmsCode(gpv_sms.getPassWord());
            }
        }
    }

    /**
     * 发送验证码
     */
    private void sendSmsCodeForForgotPassword() {
        MerchantRepository.newInstance().fetchMerchantCode(new BaseObserver<String>() {
            @Override
            protected void onResponse(String data) {
                // On success the right text turns gray, time resets to 60, and any old chain is
                // removed before 60 is posted at once, so two countdowns never run together.
                tv_right.setTextColor(ContextCompat.getColor(mActivity, R.color.font_gray));
                time = 60;
                handler.removeMessages(SHOW_COUNTDOWN);
                Message message = handler.obtainMessage(SHOW_COUNTDOWN);
                message.arg1 = time--;
                handler.sendMessage(message);
            }

            @Override
            protected void onFailure(Throwable e, String errorMessage) {
                tv_right.setTextColor(ContextCompat.getColor(mActivity, R.color.font_blue));
                tv_right.setText(R.string.afresh_send);
                // Code 50303 re-sends the same request at once, one time. Other API
                // errors show the server message, and any other error shows a generic send
                // failure.
                if (e instanceof ApiException){
                    if (((ApiException) e).getCode() == 50303 && !sendRetried) {
                        sendRetried = true;
                        sendSmsCodeForForgotPassword();
                    }else {
                        showToast(errorMessage);
                    }
                }else {showToast(R.string.send_sms_code_fail);
                }

            }
        });
    }

    /**
     * 验证验证码
     */
    private void validateSmsCode(final String smsCode) {
        ValidateSmsCodeRequest request = new ValidateSmsCodeRequest();
        request.setCode(smsCode);
        // The dialog is dismissed in both callbacks, and a retry shows it again.
        showDialog();
        MerchantRepository.newInstance().checkMerchantExists(GsonUtil.toJson3(request), new BaseObserver<Boolean>() {
            @Override
            protected void onResponse(Boolean data) {
                dismissDialog();
                // A false result means the code was rejected, and the user can type again on the
                // same screen.
                if (data){
                    Intent intent = new Intent(mActivity, AccountInfoModifyActivity.class);
                    intent.putExtra("key_merchant_bank_account",merchantBankAccount);
                    intent.putExtra("smsCode",smsCode);
                    startActivity(intent);
                    // Closes this screen after the modify screen has been started.
                    finish();
                }else {
                    showToast(R.string.sms_code_fail);
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMessage) {
                dismissDialog();
                if (e instanceof ApiException){
                    // As with sending, 50303 repeats the check with the same code, one
                    // time.
                    if (((ApiException) e).getCode() == 50303 && !validateRetried) {
                        validateRetried = true;
                        validateSmsCode(smsCode);
                    }else {
                        showToast(errorMessage);
                    }
                }else {showToast(R.string.validate_sms_code_fail);}
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears pending countdown messages so none reach handleMessage after destruction.
        handler.removeMessages(SHOW_COUNTDOWN);
    }
}
