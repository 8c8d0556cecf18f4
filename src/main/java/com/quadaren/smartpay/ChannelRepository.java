/*
 * Lazily created singleton exposing the two ChannelApi queries. Each call attaches the current
 * login token, binds the request to the top activity's DESTROY event and delivers the result to
 * the caller's Observer.
 */
package com.quadaren.smartpay;

import com.quadaren.service.base.RxAppCompatActivity;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.entity2.response.FreeRate;
import com.quadaren.smartpay.entity2.response.MerchantContractStatus;
import com.quadaren.smartpay.http2.proxy.TokenExpireHandler;
import com.quadaren.util.app.ActivityStack;

import io.reactivex.Observer;

import java.util.ArrayList;

public final class ChannelRepository {

    private static ChannelRepository instance;

    /**
     * Built once with a TokenExpireHandler that both channel calls share.
     */
    private ChannelApi api;

    private ChannelRepository() {
        ServiceFactory serviceFactory = ServiceFactory.getInstance();
        api = serviceFactory.create(ChannelApi.class, new TokenExpireHandler());
    }

    /**
     * synchronized so concurrent first calls build only one proxy.
     */
    public static synchronized ChannelRepository getInstance() {
        if (instance == null) {
            instance = new ChannelRepository();
        }

        return instance;
    }

    public void getMerchantContractStatus(String tenant, String mchSn, Observer<MerchantContractStatus> observer) {
        // tenant and mchSn go straight into the URL path. Retrofit URL-encodes them and throws
        // IllegalArgumentException if either is null.
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity rxAppCompatActivity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        api.getMerchantContractStatus(token, tenant, mchSn).compose(rxAppCompatActivity.bindUntilEvent(LifecycleEvent.DESTROY)).subscribe(observer);
    }

    /**
     * The observer receives the whole fee-rate list in one onNext, not one item per rate.
     */
    public void getFeeRates(String tenant, String mchSn, Observer<ArrayList<FreeRate>> observer) {
        String token = ApplicationEx.getInstance().getToken();
        RxAppCompatActivity rxAppCompatActivity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
        api.getFeeRates(token, tenant, mchSn).compose(rxAppCompatActivity.bindUntilEvent(LifecycleEvent.DESTROY)).subscribe(observer);
    }

}
