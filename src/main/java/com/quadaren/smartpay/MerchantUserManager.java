/*
 * Wraps MerchantUserApi behind a lazily created singleton so screens can create, read, page
 * through, update and delete merchant users and query the refunder status. Each method reads the
 * current token from ApplicationEx, passes it as the first argument of the matching API call,
 * binds the resulting Observable to the foreground RxAppCompatActivity until its DESTROY event,
 * and subscribes the caller's Observer. The activity is looked up on every call, so each request
 * is tied to whichever activity is on top of ActivityStack at that moment. The cast requires that
 * activity to be an RxAppCompatActivity.
 */
package com.quadaren.smartpay;

import com.quadaren.service.base.RxAppCompatActivity;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.entity2.request.MerchantUserRequest;
import com.quadaren.smartpay.entity2.response.MerchantUserEntity;
import com.quadaren.smartpay.entity2.response.ResponseList;
import com.quadaren.smartpay.http2.proxy.TokenExpireHandler;
import com.quadaren.util.app.ActivityStack;

import io.reactivex.Observer;

import java.util.Map;

public final class MerchantUserManager {

    private static MerchantUserManager instance = null;
    /**
     * Public names differ from the API names they call: saveMerchantUser calls createMerchantUser,
     * isRefunder calls getRefunderStatus, listMerchantUsers calls getMerchantUserPage, and
     * removeMerchantUser calls deleteMerchantUser.
     */
    private MerchantUserApi service = null;

    private MerchantUserManager() {
        ServiceFactory factory = ServiceFactory.getInstance();
        service = factory.create(MerchantUserApi.class, new TokenExpireHandler());
    }

    /**
     * Synchronized on the class, so concurrent first calls still produce a single manager and a
     * single service.
     */
    public synchronized static MerchantUserManager getInstance() {
        if (instance == null) {
            instance = new MerchantUserManager();
        }
        return instance;
    }

    public void saveMerchantUser(MerchantUserRequest request, Observer<MerchantUserEntity> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity activity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        service.createMerchantUser(token, request).compose(activity.bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * Sends only the token, so the answer depends solely on the token stored for the current
     * session.
     */
    public void isRefunder(Observer<MerchantUserEntity> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity activity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        service.getRefunderStatus(token).compose(activity.bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(observer);
    }

    public void getMerchantUser(String userId, Observer<MerchantUserEntity> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity activity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        service.getMerchantUser(token, userId).compose(activity.bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * The params map is handed through unchanged. The manager adds no paging or filter defaults,
     * so callers must supply every key the page query needs.
     */
    public void listMerchantUsers(Map<String, Object> params, Observer<ResponseList<MerchantUserEntity>> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity activity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        service.getMerchantUserPage(token, params).compose(activity.bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(observer);
    }

    public void removeMerchantUser(String userId, Observer<Placeholder> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity activity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        service.deleteMerchantUser(token, userId).compose(activity.bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * The id travels as its own argument, separate from the request object, and both are forwarded
     * unchanged.
     */
    public void updateMerchantUser(String id, MerchantUserRequest request,
                                   Observer<Placeholder> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity activity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        service.updateMerchantUser(token, id, request).compose(activity.bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(observer);
    }

}
