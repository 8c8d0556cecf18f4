/*
 * Lazily created singleton that forwards member-account calls to AccountApi, one method per
 * endpoint. Each call reads the current token from ApplicationEx, takes the top activity from
 * ActivityStack, binds the request Observable to that activity's DESTROY event and subscribes the
 * caller's Observer. Results and errors reach the caller only through that Observer. The
 * AccountApi proxy is built once with a TokenExpireHandler and shared by every call.
 */
package com.quadaren.smartpay;

import com.quadaren.service.base.RxAppCompatActivity;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.entity2.request.AccountRequest;
import com.quadaren.smartpay.entity2.request.ModifyPasswordRequest;
import com.quadaren.smartpay.entity2.response.AccountEntity;
import com.quadaren.smartpay.http2.proxy.TokenExpireHandler;
import com.quadaren.util.app.ActivityStack;

import io.reactivex.Observer;

public final class AccountRepository {

    /**
     * Set on the first getInstance call and kept from then on.
     */
    private static AccountRepository instance;

    /**
     * Built once in the constructor, so the TokenExpireHandler wraps each account request made
     * through this proxy.
     */
    private AccountApi api;

    private AccountRepository() {
        ServiceFactory serviceFactory = ServiceFactory.getInstance();
        api = serviceFactory.create(AccountApi.class, new TokenExpireHandler());
    }

    /**
     * synchronized so two threads calling at once cannot each build a repository and its proxy;
     * later calls return the same object.
     */
    public static synchronized AccountRepository getInstance() {
        if (instance == null) {
            instance = new AccountRepository();
        }

        return instance;
    }

    public void createAccount(AccountRequest accountRequest, Observer<AccountEntity> observer) {
        // Read on every call rather than stored, so a token replaced after login picks up on the
        // next request.
        String token = ApplicationEx.getInstance().getToken();
        // The top activity must be an RxAppCompatActivity, otherwise this cast throws
        // ClassCastException before any request is made; the same holds for every method here.
        RxAppCompatActivity rxAppCompatActivity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        // Nothing is sent until subscribe; compose attaches the activity's DESTROY binding first.
        api.createAccount(token, accountRequest).compose(rxAppCompatActivity.bindUntilEvent(LifecycleEvent.DESTROY)).subscribe(observer);
    }

    public void getAccountByCellphone(String cellphone, Observer<AccountEntity> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity rxAppCompatActivity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        api.getAccountByCellphone(token, cellphone)
                .compose(rxAppCompatActivity.bindUntilEvent(LifecycleEvent.DESTROY)).subscribe(observer);
    }

    public void isCellphoneRegistered(String cellphone, Observer<Boolean> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity rxAppCompatActivity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        api.isCellphoneRegistered(token, cellphone).compose(rxAppCompatActivity.bindUntilEvent(LifecycleEvent.DESTROY)).subscribe(observer);
    }

    public void modifyPassword(ModifyPasswordRequest modifyPasswordRequest, Observer<Placeholder> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity rxAppCompatActivity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        api.modifyPassword(token, modifyPasswordRequest).compose(rxAppCompatActivity.bindUntilEvent(LifecycleEvent.DESTROY)).subscribe(observer);
    }

    public void getAccount(String id, Observer<AccountEntity> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity rxAppCompatActivity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        api.getAccount(token, id).compose(rxAppCompatActivity.bindUntilEvent(LifecycleEvent.DESTROY)).subscribe(observer);
    }

    public void deleteAccount(String id, Observer<Placeholder> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity rxAppCompatActivity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        api.deleteAccount(token, id).compose(rxAppCompatActivity.bindUntilEvent(LifecycleEvent.DESTROY)).subscribe(observer);
    }

    /**
     * Uses the same id path as getAccount and deleteAccount, but sends a PATCH with updateInfo as
     * the body.
     */
    public void updateAccount(String id, AccountRequest updateInfo, Observer<AccountEntity> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity rxAppCompatActivity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        api.updateAccount(token, id, updateInfo).compose(rxAppCompatActivity.bindUntilEvent(LifecycleEvent.DESTROY)).subscribe(observer);
    }

}
