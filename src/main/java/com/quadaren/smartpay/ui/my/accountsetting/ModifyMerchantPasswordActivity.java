/*
 * Handles changing the merchant management password through a GridPasswordView. The button handler
 * reads the entered password and uses flagpassword to tell the old-password step from the
 * new-password step. A six-character entry switches the prompt to the new password and clears the
 * grid.
 */
package com.quadaren.smartpay.ui.my.accountsetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.a1328pay.R;
import com.quadaren.service.base.BaseActivity;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.TextViewUtil;
import com.quadaren.ui.component.gridpasswordview.GridPasswordView;

@Route(path = "/account/modifyMerchantPwd")
public class ModifyMerchantPasswordActivity extends BaseActivity {

    @BindView(R.id.btn_ModifyMerchantPassword)
    Button mBtnModifyMerchantPassword;
    @BindView(R.id.gpv_normal)
    GridPasswordView gpvNormal;
    @BindView(R.id.tv_password_tishi)
    TextView mTvPasswordTishi;
    /**
     * Stays true until the first six-character entry, and it only decides which empty-field toast
     * appears.
     */
    private boolean flagpassword = true;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_modify_merchant_password;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText("修改商户管理密码");
        TextViewUtil.focusAndShowKeyboard(gpvNormal.getInputView(), 200L);

    }

    @Override
    @OnClick(R.id.btn_ModifyMerchantPassword)
    protected void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ModifyMerchantPassword:
                // Any length other than six shows a toast and keeps the grid as it is. Exactly six
                // moves to, or stays on, the new-password prompt and empties the grid.
                String mMerchantPassword = gpvNormal.getPassWord().toString().trim();
                if (TextUtils.isEmpty(mMerchantPassword)) {
                    if (flagpassword) {
                        Toast.makeText(mActivity, "旧密码不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mActivity, "新密码不能为空", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (mMerchantPassword.length() != 6) {
                        Toast.makeText(mActivity, "请输入6位有效密码", Toast.LENGTH_SHORT).show();
                    } else if (mMerchantPassword.length() == 6) {
                        flagpassword = false;
                        mTvPasswordTishi.setText("请输入新密码");
                        gpvNormal.clearPassword();
                    } else {
                        Toast.makeText(mActivity, mMerchantPassword, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }
}
