/*
 * Gives screens one shared entry point for sign-in, merchant info and token or session calls. A
 * lazily built singleton wraps a LoginService implementation obtained from ServiceFactory with a
 * TokenExpireHandler, and each public method starts one request and hands the result to the
 * caller's RxJava Observer. Every method follows the same order: read the application token, take
 * the activity on top of ActivityStack, cast it to RxAppCompatActivity, bind the request to that
 * activity until its DESTROY event, then subscribe. Because of the cast, an RxAppCompatActivity
 * must be in front when a method is invoked. Another activity type throws ClassCastException, and
 * a null current activity makes the bindUntilEvent call throw NullPointerException.
 */
package com.quadaren.smartpay;

import com.quadaren.service.base.RxAppCompatActivity;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.entity2.request.LoginRequest;
import com.quadaren.smartpay.entity2.request.StoreInfoRequest;
import com.quadaren.smartpay.entity2.request.TokenRequest;
import com.quadaren.smartpay.entity2.response.LoginEntity;
import com.quadaren.smartpay.entity2.response.SessionEntity;
import com.quadaren.smartpay.entity2.response.StoreInfoEntity;
import com.quadaren.smartpay.entity2.response.TokenEntity;
import com.quadaren.smartpay.http2.proxy.TokenExpireHandler;
import com.quadaren.util.app.ActivityStack;

import io.reactivex.Observer;

import java.util.ArrayList;

public final class LoginManager {

    /**
     * The single shared instance, created on the first getInstance call; nothing in this class
     * ever resets it.
     */
    private static LoginManager instance = null;
    private LoginService service = null;

    private LoginManager() {
        ServiceFactory factory = ServiceFactory.getInstance();
        // The service is created once here, so every request below goes through the one service
        // object the factory returned.
        service = factory.create(LoginService.class, new TokenExpireHandler());
    }

    /**
     * Synchronized on the class, so two threads calling at once still get one instance; the lock
     * is taken on every call, not only the first.
     */
    public synchronized static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void login(LoginRequest request, Observer<LoginEntity> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity activity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        // The login endpoint takes only the request body, so no Authorization header goes out with
        // it.
        service.login(request).compose(activity.bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(observer);
    }

    public void getMerchantsInfo(Observer<LoginEntity> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity activity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        // The stored token goes verbatim into the Authorization header; this class adds no scheme
        // prefix, so the stored value must already have the form the server expects.
        service.getMerchantsInfo(token).compose(activity.bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(observer);
    }

    public void getUsersWithStoreInfo(StoreInfoRequest request, Observer<ArrayList<StoreInfoEntity>> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity activity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        // Retrofit's RxJava adapter emits the whole decoded list in a single onNext once the
        // response arrives, then completes.
        service.getUsersWithStoreInfo(request).compose(activity.bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(observer);
    }

    public void getMspToken(TokenRequest request, Observer<TokenEntity> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity activity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        service.getMspToken(request).compose(activity.bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(observer);
    }

    public void refreshMspToken(TokenRequest request, Observer<TokenEntity> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity activity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        // Uses the same TokenRequest and TokenEntity types as getMspToken but posts to the
        // msp/refresh path instead.
        service.refreshMspToken(request).compose(activity.bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(observer);
    }

    public void getMspSession(TokenRequest request, Observer<SessionEntity> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity activity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        service.getMspSession(request).compose(activity.bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(observer);
    }

    public void getTempToken(Observer<TokenEntity> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity activity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        // Takes no input: the POST goes out with no body and no header parameter, so it does not
        // depend on a stored token.
        service.getTempToken().compose(activity.bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(observer);
    }

}
