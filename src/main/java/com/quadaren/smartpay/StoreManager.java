/*
 * Gives screens create, read, update, delete and list access to stores through StoreService, held
 * by a lazily created singleton. Each method reads the current token from ApplicationEx and passes
 * it, along with the caller's id, body or query map, to the matching Retrofit call. It then binds
 * the Observable to the foreground RxAppCompatActivity until its DESTROY event and subscribes the
 * caller's Observer. The token and activity are fetched fresh on every call, so a token stored
 * after login is picked up by the next request without rebuilding the manager.
 */
package com.quadaren.smartpay;

import com.quadaren.service.base.RxAppCompatActivity;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.entity2.request.StoreRequest;
import com.quadaren.smartpay.entity2.response.ResponseList;
import com.quadaren.smartpay.entity2.response.StoreEntity;
import com.quadaren.smartpay.http2.proxy.TokenExpireHandler;
import com.quadaren.util.app.ActivityStack;

import io.reactivex.Observer;

import java.util.Map;

public final class StoreManager {

    private static StoreManager instance = null;
    private StoreService service = null;

    private StoreManager() {
        ServiceFactory factory = ServiceFactory.getInstance();
        service = factory.create(StoreService.class, new TokenExpireHandler());
    }

    /**
     * Synchronized on the class, so concurrent first calls still create only one StoreManager.
     */
    public synchronized static StoreManager getInstance() {
        if (instance == null) {
            instance = new StoreManager();
        }
        return instance;
    }

    /**
     * Each entry in params becomes a query parameter through its toString. For example, a map
     * iterating page=1 then size=20 yields ?page=1&size=20. A null map or a null value makes
     * Retrofit fail the call before anything is sent.
     */
    public void listStores(Map<String, Object> params,
                           Observer<ResponseList<StoreEntity>> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity activity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        service.listStores(token, params).compose(activity.bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(observer);
    }

    public void createStore(StoreRequest request,
                            Observer<StoreEntity> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity activity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        service.createStore(token, request).compose(activity.bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(observer);
    }

    public void getStore(String id,
                         Observer<StoreEntity> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity activity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        // The id fills {id} in v1/general/stores/{id}. Retrofit percent-encodes it, so an id of
        // a/b is sent as a%2Fb rather than adding a path segment.
        service.getStore(token, id).compose(activity.bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(observer);
    }

    public void updateStore(String id, StoreRequest request,
                            Observer<StoreEntity> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity activity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        // Sends a PUT with both the path id and the request body; the two are forwarded as given,
        // with no check that they agree.
        service.updateStore(token, id, request).compose(activity.bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(observer);
    }

    public void deleteStore(String id,
                            Observer<Placeholder> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity activity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        // Issues a DELETE on the same stores/{id} path used by getStore and updateStore.
        service.deleteStore(token, id).compose(activity.bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(observer);
    }

}
