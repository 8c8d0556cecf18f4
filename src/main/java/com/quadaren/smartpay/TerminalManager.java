/*
 * Covers the terminal calls through TerminalService, held by a lazily created singleton: creating
 * a terminal code, listing terminals, binding a QR code, reading and patching one terminal, and
 * fetching its secret. Each method reads the stored token, forwards it with the caller's id, body
 * or query map, ties the Observable to the foreground RxAppCompatActivity until its DESTROY event,
 * and subscribes the caller's Observer. Every id parameter here, whether named userId or id, ends
 * up in the {storeId} segment of the service path, so callers must pass whatever that segment
 * expects.
 */
package com.quadaren.smartpay;

import com.quadaren.service.base.RxAppCompatActivity;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.entity2.request.BindCodeRequest;
import com.quadaren.smartpay.entity2.request.TerminalRequest;
import com.quadaren.smartpay.entity2.response.ResponseList;
import com.quadaren.smartpay.entity2.response.TerminalCreateEntity;
import com.quadaren.smartpay.entity2.response.TerminalEntity;
import com.quadaren.smartpay.entity2.response.TerminalSecretEntity;
import com.quadaren.smartpay.http2.proxy.TokenExpireHandler;
import com.quadaren.util.app.ActivityStack;

import io.reactivex.Observer;

import java.util.Map;

public final class TerminalManager {

    private static TerminalManager instance = null;
    private TerminalService service = null;

    private TerminalManager() {
        ServiceFactory factory = ServiceFactory.getInstance();
        service = factory.create(TerminalService.class, new TokenExpireHandler());
    }

    /**
     * Synchronized on the class, so concurrent first calls still create only one TerminalManager.
     */
    public synchronized static TerminalManager getInstance() {
        if (instance == null) {
            instance = new TerminalManager();
        }
        return instance;
    }

    public void createTerminalCode(TerminalRequest request, Observer<TerminalCreateEntity> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity activity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        service.createTerminalCode(token, request).compose(activity.bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * The params map is forwarded unchanged as query parameters; the manager adds no defaults.
     */
    public void listTerminals(Map<String, Object> params, Observer<ResponseList<TerminalEntity>> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity activity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        service.listTerminals(token, params).compose(activity.bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * The userId fills {storeId} in the qr_code_bind path, and the request becomes the PATCH body.
     */
    public void bindTerminalQrCode(String userId, BindCodeRequest request,
                                   Observer<Placeholder> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity activity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        service.bindTerminalQrCode(token, userId, request).compose(activity.bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(observer);
    }

    public void getTerminal(String userId, Observer<TerminalEntity> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity activity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        service.getTerminal(token, userId).compose(activity.bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * Sends only the token and the path id, so the PATCH carries no fields chosen by the caller.
     */
    public void updateTerminal(String userId, Observer<Placeholder> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity activity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        service.updateTerminal(token, userId).compose(activity.bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * Combines a path id and a query map. For example, id s1 with params {page=1} gives
     * v1/terminalsrv/terminals/app_sec/s1?page=1.
     */
    public void getTerminalSecret(String id, Map<String, Object> params, Observer<TerminalSecretEntity> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity activity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        service.getTerminalSecret(token, id, params).compose(activity.bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(observer);
    }

}
