package com.quadaren.smartpay.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.LoginBinding;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.base.BaseLoginActivity;
import com.quadaren.smartpay.common.StoreRoleUtil;
import com.quadaren.smartpay.entity2.response.StoreInfoEntity;
import com.quadaren.smartpay.http2.BaseObserver;
import com.quadaren.smartpay.ui.login.login.LoginContract;
import com.quadaren.smartpay.ui.login.login.LoginInteractor;
import com.quadaren.smartpay.ui.login.login.LoginPresenter;
import com.quadaren.smartpay.ui.login.login.LoginWireframer;

import java.util.ArrayList;

/**
 * <p>登录页面</p>
 * Phone and password log in; one merchant goes on to its stores here, several open the merchant
 * choice.
 */
@Route(path = "/login/main")
public class LoginActivity extends BaseLoginActivity<LoginBinding, LoginPresenter, LoginInteractor, LoginWireframer>
        implements LoginContract.View {

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.hide();
        ClickListener clickListener = new ClickListener() {
            @Override
            public void doClick(View v) {
                widgetClick(v);
            }
        };
        mViewBinding.loginButton.setOnClickListener(clickListener);
        mViewBinding.forgetPasswordText.setOnClickListener(clickListener);
        mViewBinding.activateText.setOnClickListener(clickListener);
    }

    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(mViewBinding.phoneEdit, "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.passwordEdit, "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.loginButton, "background", R.drawable.btn_blue_selector);
    }

    @Override
    protected void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btnLogin:
                String phone = mViewBinding.phoneEdit.getText().toString().trim();
                String password = mViewBinding.passwordEdit.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
                    showToast(R.string.login_input_tip);
                    return;
                }
                showDialog();
                mPresenter.login(phone, password);
                break;
            case R.id.forgetPwd:
                mPresenter.startForgetPassword();
                break;
            case R.id.tvActivate:
                mPresenter.startActivateCapture();
                break;
        }
    }

    /**
     * As on the merchant choice: no store logs in at merchant level (manager centre), one store
     * logs in with it, several open the store choice.
     */
    @Override
    public void loginMerchant(final String auth_code, final String merchant_id) {
        getUsersWithStoreInfo(auth_code, merchant_id, new BaseObserver<ArrayList<StoreInfoEntity>>() {
            @Override
            protected void onResponse(ArrayList<StoreInfoEntity> list) {
                if (list == null || list.isEmpty()) {
                    isManagerCenter = true;
                    settingsPreferences.setStoreNum(0);
                    login(auth_code, merchant_id, null, null);
                    return;
                }
                store_num = list.size();
                settingsPreferences.setStoreNum(store_num);
                if (store_num > 1) {
                    dismissDialog();
                    mPresenter.startLoginStore(auth_code, merchant_id);
                    return;
                }
                StoreInfoEntity storeInfo = list.get(0);
                store_id = storeInfo.getId();
                store_name = storeInfo.getName();
                roleIds = storeInfo.getRoleIds();
                if (StoreRoleUtil.roleCodeFromIds(roleIds) != StoreRoleUtil.cashierRoleCode) {
                    isManagerCenter = true;
                }
                login(auth_code, merchant_id, storeInfo.getUser_id(), store_id);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                dismissDialog();
                showToast(errorMsg);
            }
        });
    }
}
