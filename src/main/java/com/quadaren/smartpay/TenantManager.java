/*
 * Fetches a tenant and its brands by tenant id through TenantService, held by a lazily created
 * singleton. Both calls read the current token and pass it with the id. Each then binds the
 * Observable to the foreground RxAppCompatActivity until its DESTROY event and subscribes the
 * caller's Observer, which receives one decoded entity.
 */
package com.quadaren.smartpay;

import com.quadaren.service.base.RxAppCompatActivity;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.entity2.response.TenantBrandEntity;
import com.quadaren.smartpay.entity2.response.TenantEntity;
import com.quadaren.smartpay.http2.proxy.TokenExpireHandler;
import com.quadaren.util.app.ActivityStack;

import io.reactivex.Observer;

public final class TenantManager {

    private static TenantManager instance = null;
    private TenantService service = null;

    private TenantManager() {
        ServiceFactory factory = ServiceFactory.getInstance();
        service = factory.create(TenantService.class, new TokenExpireHandler());
    }

    public synchronized static TenantManager getInstance() {
        if (instance == null) {
            instance = new TenantManager();
        }
        return instance;
    }

    /**
     * The tenantId is sent as a path segment, so it must not be null; Retrofit rejects a null path
     * value.
     */
    public void getTenant(String tenantId, Observer<TenantEntity> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity activity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        service.getTenant(token, tenantId).compose(activity.bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * Despite the plural name, the observer is typed for a single TenantBrandEntity, so the
     * response body must decode into one object rather than a list.
     */
    public void getTenantBrands(String tenantId, Observer<TenantBrandEntity> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity activity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        service.getTenantBrands(token, tenantId).compose(activity.bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(observer);
    }

}
