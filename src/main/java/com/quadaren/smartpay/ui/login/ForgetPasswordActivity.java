/*
 * Resets a forgotten password in two steps: first sending an SMS code to the entered phone number,
 * then submitting the phone, code and new password. Text watchers on the three inputs keep the
 * confirm button enabled only while all three are non-empty. They keep the send-code button
 * enabled only for an 11-character phone while no countdown is running. The phone watcher and the
 * countdown share smsCountingDown, so typing cannot re-enable sending mid-countdown. A successful
 * reset closes the screen; failures that are not HttpException show a toast.
 */
package com.quadaren.smartpay.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.a1328pay.R;
import com.app.annotation.aspect.SingleClick;
import com.quadaren.service.base.DataBindingActivity;
import com.quadaren.smartpay.Placeholder;
import com.quadaren.smartpay.PasswordRepository;
import com.quadaren.smartpay.ActivityForgetPasswordBinding;
import com.quadaren.smartpay.LoggerUtil;
import com.quadaren.smartpay.entity2.request.ResetPasswordRequest;
import com.quadaren.smartpay.entity2.request.SmsCodeRequest;
import com.quadaren.smartpay.http2.LoginObserver;
import com.quadaren.smartpay.Route;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava2.HttpException;

/**
 * 忘记密码
 */
@Route(path = "/login/forgetPassword")
public class ForgetPasswordActivity extends DataBindingActivity<ActivityForgetPasswordBinding> {

    /**
     * Filled in initData and read by handleTextChanged; until it is filled, the confirm button
     * cannot be enabled.
     */
    private List<EditText> lstEditText = new ArrayList<>();
    /**
     * True from the start of a countdown until it reaches zero.
     */
    private boolean smsCountingDown;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setDividerLineVisibility(View.GONE);
        lstEditText.add(mViewBinding.etPhone);
        lstEditText.add(mViewBinding.etMsgCode);
        lstEditText.add(mViewBinding.etNewPwd);
    }

    @Override
    protected void dynamicAddSkinView() {
        // 动态添加
        dynamicAddSkinEnableView(mViewBinding.llPhone, "background", R.drawable.login_et_bg);
        dynamicAddSkinEnableView(mViewBinding.rlMsgCode, "background", R.drawable.login_et_bg);
        dynamicAddSkinEnableView(mViewBinding.llPwd, "background", R.drawable.login_et_bg);
        dynamicAddSkinEnableView(mViewBinding.etPhone, "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.etMsgCode, "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.etNewPwd, "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.tvSendSmsCode, "background", R.drawable.tv_sms_code_blue_selector);
        dynamicAddSkinEnableView(mViewBinding.btnConfirm, "background", R.drawable.btn_blue_selector);
    }

    /**
     * Runs the shared confirm check, then enables sending the code only when the phone text is
     * exactly 11 characters and no countdown is running.
     */
    @OnTextChanged(value = R.id.etPhone, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPhoneTextChanged(Editable s) {
        handleTextChanged(s);

        //验证手机号
        if (s.length() == 11 && !smsCountingDown) {
            // Length is the only phone check here. For example, 11 characters with no countdown
            // enables the button, while 10 or 12 disables it.
            mViewBinding.tvSendSmsCode.setEnabled(true);
        } else {
            mViewBinding.tvSendSmsCode.setEnabled(false);
        }
    }

    @OnTextChanged(value = R.id.etMsgCode, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterSmsCodeTextChanged(Editable s) {
        handleTextChanged(s);
    }

    @OnTextChanged(value = R.id.etNewPwd, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPwdTextChanged(Editable s) {
        handleTextChanged(s);
    }

    private void handleTextChanged(Editable s) {
        // Starts false, so an empty field list leaves the button disabled.
        boolean bEnable = false;
        int nLen = s.length();
        // The field that just changed being empty is enough to disable confirm without scanning
        // the others.
        if (nLen == 0) {
            mViewBinding.btnConfirm.setEnabled(false);
            return;
        }
        // Any empty field stops the scan with false; bEnable ends true only when every field has
        // text.
        for (EditText editText : lstEditText) {
            if (editText.getText().length() == 0) {
                bEnable = false;
                break;
            }
            bEnable = true;
        }
        mViewBinding.btnConfirm.setEnabled(bEnable);
    }

    @Override
    @SingleClick
    @OnClick({R.id.btnConfirm, R.id.tvSendSmsCode})
    protected void widgetClick(View v) {
        //获取手机号文本内容
        final String phone = mViewBinding.etPhone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tvSendSmsCode:
                //判断手机号是否为空
                if (TextUtils.isEmpty(phone)) {
                    // Reached when the trimmed phone is empty, for example only spaces, which the
                    // length-based watcher still treats as filled.
                    showToast("\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
                    return;
                }

                //输入手机号后，发送验证码，获取验证码
                sendSmsCodeByCellphone(phone);
                break;
            case R.id.btnConfirm:
                //获取短信验证码文本内容
                final String sms_code = mViewBinding.etMsgCode.getText().toString().trim();
                //获取新密码文本内容
                final String new_password = mViewBinding.etNewPwd.getText().toString().trim();
                //判断手机号上是否为空
                if (TextUtils.isEmpty(phone)) {
                    // Inputs are checked in the order phone, code, password, and the first failure
                    // shows its toast and stops.
                    showToast("\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
                    return;
                }

                //判断验证码是否为空
                if (TextUtils.isEmpty(sms_code)) {
                    showToast("\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a");
                    return;
                }

                //判断新密码是否为空
                if (TextUtils.isEmpty(new_password)) {
                    showToast("\u65b0\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
                    return;
                }

                //验证密码长度
                if (new_password.length() < 6 || new_password.length() > 20) {
                    // Length is counted after trimming and must be 6 to 20 inclusive, so 5 or 21
                    // characters are rejected.
                    showToast(R.string.input_account_pwd_tip);
                    return;
                }

                // Argument order is phone, password, code, matching resetPassword's parameters
                // rather than the order read above.
                resetPassword(phone, new_password, sms_code);

                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendSmsCodeByCellphone(String cellphone) {
        SmsCodeRequest request = new SmsCodeRequest().setCellphone(cellphone);
        PasswordRepository.getInstance().sendSmsCode(request, new LoginObserver<Placeholder>() {
            @Override
            protected void onResponse(Placeholder data) {
                // The countdown starts only after the server accepts the request, so a failed send
                // leaves the button usable.
                smsCodeCountDown(60);
            }

            @Override
            protected void onFailure(Throwable t, String message) {
                // HttpException failures get no toast here.
                if (!(t instanceof HttpException)) {
                    showToast(R.string.send_sms_code_fail);
                }
            }
        });
    }

    /**
     * 短信验证码倒计时
     */
    private void smsCodeCountDown(final int time) {
        // Set before the first tick so the phone watcher cannot re-enable the button during the
        // countdown.
        smsCountingDown = true;
        mViewBinding.tvSendSmsCode.setEnabled(false);
        mViewBinding.tvSendSmsCode.setText(time + "s");
        // Composed with bindUntilDelay(time + 1), one more than the number of ticks needed to
        // reach zero.
        Observable.interval(1, TimeUnit.SECONDS).compose(bindUntilDelay(time + 1))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // interval emits 0 after one second, so with time 60 the label goes 60s,
                        // then 59s, and so on down to 0s at tick 59.
                        long currentSecs = time - aLong - 1;
                        LoggerUtil.logObject(currentSecs);
                        mViewBinding.tvSendSmsCode.setText(currentSecs + "s");
                        // At zero the label is restored, and sending is re-enabled only if the
                        // phone still has 11 characters; otherwise the phone watcher enables it
                        // later.
                        if (currentSecs == 0) {
                            mViewBinding.tvSendSmsCode.setText(R.string.send_sms_code);
                            smsCountingDown = false;
                            if (mViewBinding.etPhone.getText().length() == 11) {
                                mViewBinding.tvSendSmsCode.setEnabled(true);
                            }
                        }
                    }
                });
    }

    /**
     * 重置密码
     */
    private void resetPassword(String cellphone, String new_password, String sms_code) {
        ResetPasswordRequest request = new ResetPasswordRequest().setCellphone(cellphone).setPassword(new_password).setSms_code(sms_code);
        // Closed in both callbacks.
        showDialog();
        PasswordRepository.getInstance().resetPassword(request, new LoginObserver<Placeholder>() {
            @Override
            protected void onResponse(Placeholder data) {
                dismissDialog();
                showToast(R.string.update_pwd_success);
                // The screen closes only on success; on failure the inputs stay for another try.
                finish();
            }

            @Override
            protected void onFailure(Throwable t, String message) {
                dismissDialog();
                // HttpException failures get no toast here, as in the send-code path.
                if (!(t instanceof HttpException)) {
                    showToast(R.string.update_pwd_fail);
                }
            }
        });
    }
}
