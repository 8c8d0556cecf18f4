package com.quadaren.smartpay.ui.login.login;

import com.quadaren.service.base.BaseInteractorOutput;
import com.quadaren.service.base.BasePresenter;
import com.quadaren.service.base.BaseView;
import com.quadaren.smartpay.base.HemaInteractor;
import com.quadaren.smartpay.base.HemaWireframer;
import com.quadaren.smartpay.entity2.response.LoginEntity;

/**
 * The login screens' view, presenter, interactor and wireframer. Only LoginActivity is the view; the
 * merchant and store screens use the same types and call the base login chain themselves.
 */
public interface LoginContract {

    interface View extends BaseView {

        void showToast(String text);

        void dismissDialog();

        /** Goes on with the one merchant of the account: its stores decide how the login ends. */
        void loginMerchant(String auth_code, String merchant_id);
    }

    abstract class Presenter extends BasePresenter<View, Interactor, Wireframer> {

        public abstract void login(String cellphone, String password);

        public abstract void startLoginStore(String auth_code, String merchant_id);

        public abstract void startForgetPassword();

        public abstract void startActivateCapture();
    }

    interface InteractorOutput extends BaseInteractorOutput {

        void loginSuccess(LoginEntity loginEntity);

        void loginFail(String message);
    }

    abstract class Interactor extends HemaInteractor<InteractorOutput> {

        public abstract void login(String cellphone, String password);
    }

    abstract class Wireframer extends HemaWireframer {

        public abstract void startLoginMerchant(LoginEntity loginEntity);

        public abstract void startLoginStore(String auth_code, String merchant_id);

        public abstract void startForgetPassword();

        public abstract void startActivateCapture();
    }
}
