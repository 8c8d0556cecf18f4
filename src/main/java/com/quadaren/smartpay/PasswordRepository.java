/*
 * Lazily created singleton for the password-reset requests: send an SMS code, verify it and reset
 * the password. Like BindRepository it authenticates with ApplicationEx's temp token and builds
 * its PasswordApi proxy with a TokenErrorHandler. Each request is bound to the top activity's
 * DESTROY event and reports through the caller's Observer.
 */
package com.quadaren.smartpay;

import com.quadaren.service.base.RxAppCompatActivity;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.entity2.request.ResetPasswordRequest;
import com.quadaren.smartpay.entity2.request.SmsCodeRequest;
import com.quadaren.smartpay.entity2.request.VerifySmsCodeRequest;
import com.quadaren.smartpay.http2.proxy.TokenErrorHandler;
import com.quadaren.util.app.ActivityStack;

import io.reactivex.Observer;

public final class PasswordRepository {

    private static PasswordRepository instance;

    /**
     * Built once, so the TokenErrorHandler covers all three password calls.
     */
    private PasswordApi api;

    private PasswordRepository() {
        ServiceFactory serviceFactory = ServiceFactory.getInstance();
        api = serviceFactory.create(PasswordApi.class, new TokenErrorHandler());
    }

    /**
     * synchronized so concurrent first calls cannot create two instances.
     */
    public static synchronized PasswordRepository getInstance() {
        if (instance == null) {
            instance = new PasswordRepository();
        }

        return instance;
    }

    public void resetPassword(ResetPasswordRequest request, Observer<Placeholder> observer) {
        // The temp token is read on each call. The top activity must be an RxAppCompatActivity, or
        // the cast below throws ClassCastException.
        String token = ApplicationEx.getInstance().getTempToken();
        RxAppCompatActivity rxAppCompatActivity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        api.resetPassword(token, request).compose(rxAppCompatActivity.bindUntilEvent(LifecycleEvent.DESTROY)).subscribe(observer);
    }

    /**
     * sendSmsCode, verifySmsCode and resetPassword each issue one independent request; this class
     * does not enforce their order.
     */
    public void sendSmsCode(SmsCodeRequest codeRequest, Observer<Placeholder> observer) {
        String token = ApplicationEx.getInstance().getTempToken();
        RxAppCompatActivity rxAppCompatActivity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        api.sendSmsCode(token, codeRequest).compose(rxAppCompatActivity.bindUntilEvent(LifecycleEvent.DESTROY)).subscribe(observer);
    }

    public void verifySmsCode(VerifySmsCodeRequest request, Observer<Placeholder> observer) {
        String token = ApplicationEx.getInstance().getTempToken();
        RxAppCompatActivity rxAppCompatActivity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        api.verifySmsCode(token, request).compose(rxAppCompatActivity.bindUntilEvent(LifecycleEvent.DESTROY)).subscribe(observer);
    }

}
