package com.quadaren.smartpay.ui.login.login;

import com.quadaren.smartpay.LoginManager;
import com.quadaren.smartpay.common.CommonConstants;
import com.quadaren.smartpay.entity2.request.LoginRequest;
import com.quadaren.smartpay.entity2.response.LoginEntity;
import com.quadaren.smartpay.http2.BaseObserver;

/**
 * Logs in with phone and password. The login entity and the merchant count are cached, as the "my"
 * page does, for switching merchant or store later.
 */
public class LoginInteractor extends LoginContract.Interactor {

    @Override
    public void login(String cellphone, String password) {
        LoginRequest request = new LoginRequest()
                .setCellphone(cellphone)
                .setPassword(password)
                .setChannel(CommonConstants.payChannelCodeFromKey(CommonConstants.shandongbawoKey));
        LoginManager.getInstance().login(request, new BaseObserver<LoginEntity>() {
            @Override
            protected void onResponse(LoginEntity loginEntity) {
                settingsPreferences.setLoginEntity(loginEntity);
                settingsPreferences.setMerchantNum(loginEntity.getMchInfos().size());
                mInteractorOutput.loginSuccess(loginEntity);
            }

            @Override
            protected void onFailure(Throwable e, String message) {
                mInteractorOutput.loginFail(message);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
