/*
 * Binds a push client id, and reads or updates the trade voice configuration, through
 * TradeVoiceService, held by a lazily created singleton. Each call reads the stored token and
 * passes it with any request object. It then binds the Observable to the foreground
 * RxAppCompatActivity until its DESTROY event and subscribes the caller's Observer.
 * updateTradeVoiceConfig sends the same TradeVoiceEntity type that getTradeVoiceConfig returns, so
 * a screen can read one object, change it and send it back.
 */
package com.quadaren.smartpay;

import com.quadaren.service.base.RxAppCompatActivity;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.entity2.request.BindPushRequest;
import com.quadaren.smartpay.entity2.response.TradeVoiceEntity;
import com.quadaren.smartpay.http2.proxy.TokenExpireHandler;
import com.quadaren.util.app.ActivityStack;

import io.reactivex.Observer;

public final class TradeVoiceManager {

    private static TradeVoiceManager instance = null;
    private TradeVoiceService service = null;

    private TradeVoiceManager() {
        ServiceFactory factory = ServiceFactory.getInstance();
        service = factory.create(TradeVoiceService.class, new TokenExpireHandler());
    }

    /**
     * Synchronized on the class, so concurrent first calls still create only one
     * TradeVoiceManager.
     */
    public synchronized static TradeVoiceManager getInstance() {
        if (instance == null) {
            instance = new TradeVoiceManager();
        }
        return instance;
    }

    /**
     * Forwards to bindPushClientId with the token and the request unchanged.
     */
    public void bindPushClient(BindPushRequest request, Observer<Placeholder> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity activity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        service.bindPushClientId(token, request).compose(activity.bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(observer);
    }

    public void getTradeVoiceConfig(Observer<TradeVoiceEntity> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity activity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        service.getTradeVoiceConfig(token).compose(activity.bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * The entity is sent as the PATCH body exactly as given; nothing here merges it with the
     * configuration currently on the server.
     */
    public void updateTradeVoiceConfig(TradeVoiceEntity request, Observer<Placeholder> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity activity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        service.updateTradeVoiceConfig(token, request).compose(activity.bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(observer);
    }

}
