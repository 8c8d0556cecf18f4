package com.quadaren.smartpay.ui.login.login;

import com.quadaren.smartpay.entity2.response.LoginEntity;

/**
 * Forwards the login to the interactor; its result opens the merchant choice or goes on with the one
 * merchant.
 */
public class LoginPresenter extends LoginContract.Presenter implements LoginContract.InteractorOutput {

    @Override
    public void login(String cellphone, String password) {
        mInteractor.login(cellphone, password);
    }

    /**
     * Several merchants open the merchant choice with the whole login entity; a single one goes
     * straight on to its stores.
     */
    @Override
    public void loginSuccess(LoginEntity loginEntity) {
        if (loginEntity.getMchInfos().size() > 1) {
            mView.dismissDialog();
            mWireframe.startLoginMerchant(loginEntity);
        } else {
            mView.loginMerchant(loginEntity.getAuth_code(), loginEntity.getMchInfos().get(0).getMerchant_id());
        }
    }

    @Override
    public void loginFail(String message) {
        mView.dismissDialog();
        mView.showToast(message);
    }

    @Override
    public void startLoginStore(String auth_code, String merchant_id) {
        mWireframe.startLoginStore(auth_code, merchant_id);
    }

    @Override
    public void startForgetPassword() {
        mWireframe.startForgetPassword();
    }

    @Override
    public void startActivateCapture() {
        mWireframe.startActivateCapture();
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {

    }
}
