/*
 * Lets a user change the account password by typing the old password, the new one and a
 * confirmation. Both the toolbar's right action and the confirm button run nextStep. nextStep
 * checks the entries locally and, if they pass, updatePassword sends the cellphone, old password
 * and new password through AccountRepository while a dialog is shown. On success the screen shows
 * a toast and closes. On failure the dialog is dismissed and a message is shown, except for HTTP
 * 460, which resends the same request.
 */
package com.quadaren.smartpay.ui.my.accountsetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import butterknife.OnClick;

import com.a1328pay.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.quadaren.smartpay.AccountRepository;
import com.quadaren.smartpay.Autowired;
import com.quadaren.smartpay.ModifyPasswordBinding;
import com.quadaren.smartpay.Placeholder;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.TextViewUtil;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.entity2.request.ModifyPasswordRequest;
import com.quadaren.smartpay.http2.BaseObserver;

import retrofit2.adapter.rxjava2.HttpException;

@Route(path = "/account/modifyPassword")
public class ModifyPasswordActivity extends HemaBindActivity<ModifyPasswordBinding> {

    /**
     * Set from the 'password' intent extra in initData, but replaced by the typed old password
     * each time nextStep runs, so the typed value is what goes into the request.
     */
    private String oldPassword;

    /**
     * Filled by the ARouter injector from the 'phone_num' extra; null when that extra is absent.
     */
    @Autowired(name = "phone_num")
    String cellphone;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.modify_pwd);
        navigationBar.setRightText(R.string.confirm);

        oldPassword = getIntent().getStringExtra("password");

        // IME_ACTION_NEXT on the first two fields makes the keyboard's action key move on to the
        // following field; the confirm field keeps its default action.
        mViewBinding.oldPwd.getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
        mViewBinding.newPwd.getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
        TextViewUtil.focusAndShowKeyboard(mViewBinding.oldPwd.getEditText(), 200L);
    }

    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(navigationBar.getTvRight(), "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.oldPwd.getEditText(), "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.newPwd.getEditText(), "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.confirmPwd.getEditText(), "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.btnConfirm, "background", R.drawable.btn_blue_selector);

    }

    @Override
    public void onRightClick() {
        nextStep();
    }

    @Override
    @OnClick({R.id.btnConfirm})
    protected void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btnConfirm:
                nextStep();
                break;
        }
    }

    private void nextStep() {
        oldPassword = VdsAgent.trackEditTextSilent(mViewBinding.oldPwd.getEditText()).toString().trim();

        String newPwd = VdsAgent.trackEditTextSilent(mViewBinding.newPwd.getEditText()).toString().trim();
        String confirmPwd = VdsAgent.trackEditTextSilent(mViewBinding.confirmPwd.getEditText()).toString().trim();
        // Checks run in order and stop at the first failure: empty new password, empty
        // confirmation, new length outside 6 to 20, then mismatch. Lengths are counted after
        // trimming, so '  abcde ' has 5 characters and fails the length check.
        if (TextUtils.isEmpty(newPwd)) {
            showToast("密码不能为空");
        } else if (TextUtils.isEmpty(confirmPwd)) {
            showToast("确认密码不能为空");
        } else if ((newPwd.length() < 6) || (newPwd.length() > 20)) {
            showToast(R.string.input_account_pwd_tip);
        } else if (!newPwd.equals(confirmPwd)) {
            showToast(R.string.twice_input_pwd_inequality);
        } else {
            updatePassword(newPwd);
        }
    }

    private void updatePassword(String newPwd) {
        ModifyPasswordRequest request = new ModifyPasswordRequest()
                .setCellphone(cellphone)
                .setOld_password(oldPassword)
                .setPassword(newPwd);
        showDialog();
        AccountRepository.getInstance().modifyPassword(request, new BaseObserver<Placeholder>() {
            @Override
            protected void onResponse(Placeholder response) {
                dismissDialog();
                showToast(R.string.modify_pwd_success);
                finish();
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                dismissDialog();
                // Any other HTTP status shows the message passed in by the observer; a failure
                // that is not an HttpException shows a fixed failure string instead.
                if (e instanceof HttpException) {
                    int code = ((HttpException) e).code();
                    // 460: the request is sent again
                    if (code == 460) {
                        updatePassword(newPwd);
                    } else {
                        showToast(msg);
                    }
                } else {
                    showToast(R.string.modify_pwd_fail);
                }
            }
        });
    }
}
