/*
 * Lets the user enter a new email address and a verification code, then posts the address through
 * okBus and closes the page. Tapping tvVerify calls sendSmsCodeByCellphone, and a successful send
 * starts smsCodeCountDown. The countdown and the email text watcher share the countingDown flag,
 * so tvVerify stays disabled while a countdown runs. It comes back only when the field holds text.
 * The navigation bar's right button runs confirm, which checks both fields locally and posts a
 * SettingEvent; this class never sends the entered code to the server.
 */
package com.quadaren.smartpay.ui.my.accountsetting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.a1328pay.R;
import com.quadaren.smartpay.PasswordRepository;
import com.quadaren.smartpay.Placeholder;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.ModifyEmailBinding;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.LoggerUtil;
import com.quadaren.smartpay.TextViewUtil;
import com.quadaren.smartpay.entity2.request.SmsCodeRequest;
import com.quadaren.smartpay.event.SettingEvent;
import com.quadaren.smartpay.http2.LoginObserver;
import com.quadaren.smartpay.Route;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava2.HttpException;

/**
 * 修改邮箱页面
 */
@Route(path = "/account/modifyEmail")
public class ModifyEmailActivity extends HemaBindActivity<ModifyEmailBinding> {

    /**
     * Set from the start of a countdown until its last tick; while it is true, edits to etEmail
     * cannot enable tvVerify.
     */
    private boolean countingDown;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_modify_email;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.modify_email);
        navigationBar.setRightText(R.string.confirm);
        TextViewUtil.focusAndShowKeyboard(mViewBinding.etEmail, 200L);
    }

    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(navigationBar.getTvRight(), "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.etEmail, "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.smsCode.getEditText(), "textColor", R.color.font_blue);
    }

    @Override
    public void onRightClick() {
        // The right-hand button, labelled confirm in initData, submits the form through confirm.
        confirm();
    }

    /**
     * Runs after every edit of etEmail. tvVerify is enabled when the text is non-empty and no countdown
     * is running, so clearing the field disables it.
     */
    @SuppressWarnings("unused")
    @OnTextChanged(value = R.id.etEmail, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPEmailTextChanged(Editable s) {
        if (s.length() > 0 && !countingDown) {
            mViewBinding.tvVerify.setEnabled(true);
        } else {
            mViewBinding.tvVerify.setEnabled(false);
        }
    }

    @SuppressWarnings("unused")
    @Override
    @OnClick(R.id.tvVerify)
    protected void widgetClick(View view) {
        // Only tvVerify is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tvVerify:
                // The trimmed email must pass StringUtil2.isEmail before any send. An invalid
                // address only shows a toast and leaves the button as it is.
                String email = TextViewUtil.getEditTextTrimmed(mViewBinding.etEmail);
                if (!StringUtil2.isEmail(email)) {
                    showToast("邮箱输入不合法");
                } else {
                    // The email address is what goes into the request, set as its cellphone value.
                    sendSmsCodeByCellphone(email);
                }
                break;
        }
    }

    private void confirm() {
        String email = TextViewUtil.getEditTextTrimmed(mViewBinding.etEmail);
        String smsCode = TextViewUtil.getEditTextTrimmed(mViewBinding.smsCode.getEditText());
        // The email is checked first, then only whether the code is empty; the code's content is
        // not checked here.
        if (!StringUtil2.isEmail(email)) {
            showToast("邮箱输入不合法");
        } else if (TextUtils.isEmpty(smsCode)) {
            showToast("验证码不能为空");
        } else {
            // The event pairs tag 911 with the trimmed email address as its data.
            SettingEvent settingEvent = new SettingEvent();
            settingEvent.setTag(911);
            settingEvent.setData(email);

            /* 修改邮箱成功返回上一页 */
            okBus.onEvent(2, settingEvent);
            // finish runs after the event is posted, so the event is already out before this page
            // closes.
            finish();
        }
    }

    private void sendSmsCodeByCellphone(String cellphone) {
        SmsCodeRequest request = new SmsCodeRequest();
        request.setCellphone(cellphone);

        PasswordRepository.getInstance().sendSmsCode(request, new LoginObserver<Placeholder>() {
            @Override
            protected void onResponse(Placeholder response) {
                // The countdown starts only after a successful send. On failure, tvVerify keeps its
                // current state.
                smsCodeCountDown(60);
            }

            @Override
            protected void onFailure(Throwable throwable, String errorMessage) {
                String msg;
                // HTTP status 460 resends the same request from scratch. Other HTTP statuses show
                // the server's errorMessage, and non-HTTP failures show the fixed
                // send_sms_code_fail string.
                if (throwable instanceof HttpException) {
                    if (((HttpException) throwable).code() == 460) {
                        sendSmsCodeByCellphone(cellphone);    /* 460重试 */
                    } else {
                        msg = errorMessage;
                        showToast(msg);
                    }
                } else {
                    showToast(R.string.send_sms_code_fail);
                }
            }
        });
    }

    /**
     * Locks tvVerify and shows the full timeout at once, for example "60s", before the first tick
     * arrives.
     */
    private void smsCodeCountDown(final int timeout) {
        countingDown = true;
        mViewBinding.tvVerify.setEnabled(false);
        mViewBinding.tvVerify.setText(timeout + "s");
        // interval emits 0, 1, 2 and so on, one second apart; the stream is composed with
        // bindUntilDelay using timeout + 1.
        Observable.interval(1L, TimeUnit.SECONDS)
                .compose(bindUntilDelay(timeout + 1))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long number) throws Exception {
                        // With timeout 60, tick 0 shows 59s one second after the start. Tick 59
                        // gives 0 sixty seconds in, which ends the countdown.
                        final long time = timeout - number - 1;
                        LoggerUtil.logObject(time);
                        mViewBinding.tvVerify.setText(time + "s");
                        // At zero the flag is cleared before the checks below, so later edits can
                        // enable the button again.
                        if (time == 0) {
                            countingDown = false;
                            mViewBinding.tvVerify.setText(R.string.send_sms_code);
                            // Same rule as the text watcher: re-enable tvVerify only when etEmail holds text.
                            if (mViewBinding.etEmail.getText().length() > 0) {
                                mViewBinding.tvVerify.setEnabled(true);
                            }
                        }
                    }
                });
    }

}
