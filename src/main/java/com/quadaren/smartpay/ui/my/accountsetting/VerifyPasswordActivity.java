/*
 * Asks the user for the account password; both the toolbar's right action and the confirm button
 * run nextStep. nextStep trims the entry and rejects it with a toast if it is empty or outside 6
 * to 20 characters. Otherwise it calls verifyPwd with the password, which shows the progress
 * dialog.
 */
package com.quadaren.smartpay.ui.my.accountsetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.a1328pay.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.quadaren.smartpay.Autowired;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.TextViewUtil;
import com.quadaren.smartpay.VerifyPasswordBinding;
import com.quadaren.smartpay.base.HemaBindActivity;

@Route(path = "/account/verifyPassword")
public class VerifyPasswordActivity extends HemaBindActivity<VerifyPasswordBinding> {

    /**
     * Set by the ARouter injector from 'setting_request_code'; keeps -1 when that extra is absent.
     */
    @Autowired(name = "setting_request_code")
    int operate = -1;

    @Override

    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_verify_password;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.verify_pwd);
        navigationBar.setRightText(R.string.step_next);
        TextViewUtil.focusAndShowKeyboard(mViewBinding.passwordInput.getEditText(), 200L);
    }

    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(navigationBar.getTvRight(), "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.passwordInput.getEditText(), "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.confirmButton, "background", R.drawable.btn_blue_selector);
    }
    @Override
    public void onRightClick() {
        nextStep();
    }

    @Override
    @OnClick(R.id.btnConfirm)
    protected void widgetClick(View v) {
        if (v.getId() == R.id.btnConfirm) {
            nextStep();
        }
    }

    private void nextStep() {
        String password = VdsAgent.trackEditTextSilent(mViewBinding.passwordInput.getEditText()).toString().trim();
        // Length is counted after trimming, so '12345 ' has 5 characters and is rejected; lengths
        // from 6 through 20 inclusive pass.
        if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空");
        } else if ((password.length() < 6) || (password.length() > 20)) {
            showToast(R.string.input_account_pwd_tip);
        } else {
            verifyPwd(password);
        }
    }

    private void verifyPwd(String password) {
        String.format("{\"password\":\"%s\"}", password);
        showDialog();
    }

}
