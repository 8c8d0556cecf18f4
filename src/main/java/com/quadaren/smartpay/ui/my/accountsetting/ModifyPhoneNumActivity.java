/*
 * Collects a new phone number and an SMS code, then hands the number back through an event. Typing
 * in the number field turns the send-code control on or off. Tapping the control requests a code
 * through PasswordRepository, and a successful request starts a 60-second countdown that keeps the
 * control disabled. Confirming checks the entries, passes a SettingEvent tagged 910 and carrying
 * the number to okBus.onEvent with 2, and then closes the screen.
 */
package com.quadaren.smartpay.ui.my.accountsetting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.a1328pay.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.quadaren.smartpay.ModifyPhoneNumBinding;
import com.quadaren.smartpay.PasswordRepository;
import com.quadaren.smartpay.Placeholder;
import com.quadaren.smartpay.PhoneUtils;
import com.quadaren.smartpay.LoggerUtil;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.TextViewUtil;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.entity2.request.SmsCodeRequest;
import com.quadaren.smartpay.event.SettingEvent;
import com.quadaren.smartpay.http2.LoginObserver;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava2.HttpException;

@Route(path = "/account/modifyPhoneNum")
public class ModifyPhoneNumActivity extends HemaBindActivity<ModifyPhoneNumBinding> {

    /**
     * True from the start of a countdown until its last tick. While it is set,
     * afterPhoneNumTextChanged keeps the send-code control disabled even when the field holds 11
     * characters.
     */
    private boolean smsCountingDown;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_modify_phone_num;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.modify_phone_num);
        navigationBar.setRightText(R.string.confirm);
        TextViewUtil.focusAndShowKeyboard(mViewBinding.etPhoneNum, 200L);
    }

    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(navigationBar.getTvRight(), "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.etPhoneNum, "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.smsCode.getEditText(), "textColor", R.color.font_blue);
    }

    @Override
    public void onRightClick() {
        confirm();
    }

    /**
     * The send-code button is enabled at exactly 11 characters, outside a running countdown, and no
     * other length. Whether those characters form a mobile number is checked later, in confirm.
     */
    @OnTextChanged(value = R.id.etPhoneNum, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPhoneNumTextChanged(Editable s) {
        if (s.length() == 11 && !smsCountingDown) {
            mViewBinding.tvVerify.setEnabled(true);
        } else {
            mViewBinding.tvVerify.setEnabled(false);
        }
    }

    @Override
    @OnClick(R.id.tvVerify)
    protected void widgetClick(View v) {
        if (v.getId() == R.id.tvVerify) {
            String cellphone = TextViewUtil.getEditTextTrimmed(mViewBinding.etPhoneNum);
            if (TextUtils.isEmpty(cellphone)) {
                showToast("手机号不能为空");
                return;
            }
            sendSmsCodeByCellphone(cellphone);
        }
    }

    private void confirm() {
        String cellphone = TextViewUtil.getEditTextTrimmed(mViewBinding.etPhoneNum);
        String smsCode = TextViewUtil.getEditTextTrimmed(mViewBinding.smsCode.getEditText());
        if (TextUtils.isEmpty(cellphone)) {
            showToast("手机号不能为空");
        } else if (!PhoneUtils.isMobileNumber(cellphone)) {
            showToast(R.string.input_correct_phone_num);
        } else if (TextUtils.isEmpty(smsCode)) {
            showToast("验证码不能为空");
        } else {
            SettingEvent event = new SettingEvent();
            event.setTag(910);
            event.setData(cellphone);
            // The number travels as the event's data, and finish runs right after the event is
            // handed over.
            okBus.onEvent(2, event);
            finish();
        }
    }

    private void sendSmsCodeByCellphone(String cellphone) {
        SmsCodeRequest request = new SmsCodeRequest();
        request.setCellphone(cellphone);
        PasswordRepository.getInstance().sendSmsCode(request, new LoginObserver<Placeholder>() {
            @Override
            protected void onResponse(Placeholder response) {
                // The countdown starts only after the request succeeds, so a failed send leaves
                // the control as it was and the user can tap again.
                smsCodeCountDown(60);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                // HTTP errors produce no toast in this method; other throwables show the fixed
                // send-failure message.
                if (!(e instanceof HttpException)) {
                    showToast(R.string.send_sms_code_fail);
                }
            }
        });
    }

    private void smsCodeCountDown(final int time) {
        // The control is disabled at once so that no second request can start during the
        // countdown; the flag stops text changes from enabling it again.
        smsCountingDown = true;
        mViewBinding.tvVerify.setEnabled(false);
        mViewBinding.tvVerify.setText(time + "s");
        Observable.interval(1, TimeUnit.SECONDS).compose(this.bindUntilDelay(time + 1)).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // interval emits 0, 1, 2 and so on, one second apart. With time 60, the first tick
                // shows 59s and the tick carrying 59 shows 0s.
                long t = time - aLong - 1;
                LoggerUtil.logObject(t);
                mViewBinding.tvVerify.setText(t + "s");
                // At zero the label is reset and the flag cleared. The control is enabled again
                // only if the field still holds 11 characters, the same rule
                // afterPhoneNumTextChanged applies.
                if (t == 0) {
                    mViewBinding.tvVerify.setText(R.string.send_sms_code);
                    smsCountingDown = false;
                    if (VdsAgent.trackEditTextSilent(mViewBinding.etPhoneNum).length() == 11) {
                        mViewBinding.tvVerify.setEnabled(true);
                    }
                }
            }
        });
    }
}
