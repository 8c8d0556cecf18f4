package com.quadaren.smartpay.ui.login.login;

import android.os.Bundle;

import com.quadaren.service.router.RouterManager;
import com.quadaren.smartpay.GsonUtil;
import com.quadaren.smartpay.entity2.response.LoginEntity;

/**
 * The screens the login opens. The login entity travels as JSON from GsonUtil.toJson3.
 */
public class LoginWireframer extends LoginContract.Wireframer {

    @Override
    public void startLoginMerchant(LoginEntity loginEntity) {
        Bundle bundle = new Bundle();
        bundle.putString("loginEntity", GsonUtil.toJson3(loginEntity));
        RouterManager.getInstance().navigationNative("/login/merchant", bundle);
    }

    @Override
    public void startLoginStore(String auth_code, String merchant_id) {
        Bundle bundle = new Bundle();
        bundle.putString("auth_code", auth_code);
        bundle.putString("merchant_id", merchant_id);
        RouterManager.getInstance().navigationNative("/login/store", bundle);
    }

    @Override
    public void startForgetPassword() {
        RouterManager.getInstance().navigationNative("/login/forgetPassword");
    }

    @Override
    public void startActivateCapture() {
        Bundle bundle = new Bundle();
        // StoreActivateCaptureActivity reads it as its operate: 0 activates an account.
        bundle.putInt("request_code", 0);
        RouterManager.getInstance().navigationNative("/store/activateCapture", bundle);
    }

    @Override
    public void unregister() {

    }
}
