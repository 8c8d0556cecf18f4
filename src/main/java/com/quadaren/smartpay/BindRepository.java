/*
 * Lazily created singleton that sends the BindApi requests: fetch bind info for a boss or clerk,
 * request an SMS code, and submit the bind. Unlike AccountRepository it authenticates with
 * ApplicationEx's temp token and builds its proxy with a TokenErrorHandler. Every method
 * subscribes the caller's Observer to a request bound to the current activity's DESTROY event.
 */
package com.quadaren.smartpay;

import com.quadaren.service.base.RxAppCompatActivity;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.entity2.request.BindAccountRequest;
import com.quadaren.smartpay.entity2.response.BossInfoEntity;
import com.quadaren.smartpay.entity2.response.ClerkInfoEntity;
import com.quadaren.smartpay.http2.proxy.TokenErrorHandler;
import com.quadaren.util.app.ActivityStack;

import io.reactivex.Observer;

public final class BindRepository {

    private static BindRepository instance;

    /**
     * Created once with a TokenErrorHandler, so that handler covers all six bind calls.
     */
    private BindApi api;

    private BindRepository() {
        ServiceFactory serviceFactory = ServiceFactory.getInstance();
        api = serviceFactory.create(BindApi.class, new TokenErrorHandler());

    }

    /**
     * synchronized keeps concurrent first calls from creating two instances.
     */
    public static synchronized BindRepository getInstance() {
        if (instance == null) {
            instance = new BindRepository();
        }

        return instance;
    }

    public void getBossBindInfo(String merchantId, Observer<BossInfoEntity> observer) {
        // Every bind call uses getTempToken, not getToken. It is read each time, so a newly issued
        // temp token takes effect on the next call.
        String token = ApplicationEx.getInstance().getTempToken();
        // Throws ClassCastException if the top activity is not an RxAppCompatActivity, and the
        // request is then never sent.
        RxAppCompatActivity rxAppCompatActivity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        api.getBossBindInfo(token, merchantId).compose(rxAppCompatActivity.bindUntilEvent(LifecycleEvent.DESTROY)).subscribe(observer);
    }

    public void getClerkBindInfo(String userId, Observer<ClerkInfoEntity> observer) {
        String token = ApplicationEx.getInstance().getTempToken();
        RxAppCompatActivity rxAppCompatActivity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        api.getClerkBindInfo(token, userId).compose(rxAppCompatActivity.bindUntilEvent(LifecycleEvent.DESTROY)).subscribe(observer);
    }

    /**
     * Maps to sendBindSmsCodeForBoss; the request carries nothing but the temp token.
     */
    public void sendBossBindSmsCode(Observer<Placeholder> observer) {
        String token = ApplicationEx.getInstance().getTempToken();
        RxAppCompatActivity rxAppCompatActivity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        api.sendBindSmsCodeForBoss(token).compose(rxAppCompatActivity.bindUntilEvent(LifecycleEvent.DESTROY)).subscribe(observer);
    }

    public void sendClerkBindSmsCode(Observer<Placeholder> observer) {
        String token = ApplicationEx.getInstance().getTempToken();
        RxAppCompatActivity rxAppCompatActivity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        api.sendBindSmsCodeForClerk(token).compose(rxAppCompatActivity.bindUntilEvent(LifecycleEvent.DESTROY)).subscribe(observer);
    }

    /**
     * bindClerk takes the same BindAccountRequest type, but each method posts to its own endpoint.
     */
    public void bindBoss(BindAccountRequest request, Observer<Placeholder> observer) {
        String token = ApplicationEx.getInstance().getTempToken();
        RxAppCompatActivity rxAppCompatActivity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        api.bindBoss(token, request).compose(rxAppCompatActivity.bindUntilEvent(LifecycleEvent.DESTROY)).subscribe(observer);
    }

    public void bindClerk(BindAccountRequest request, Observer<Placeholder> observer) {
        String token = ApplicationEx.getInstance().getTempToken();
        RxAppCompatActivity rxAppCompatActivity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        api.bindClerk(token, request).compose(rxAppCompatActivity.bindUntilEvent(LifecycleEvent.DESTROY)).subscribe(observer);
    }

}
