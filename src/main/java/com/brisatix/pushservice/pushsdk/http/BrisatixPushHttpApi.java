/*
 * Exposes two push-service calls, device registration and channel binding, as RxJava Observables
 * over the shared BrisatixHttpClient. Creating the single instance builds an HttpDnsPlugin from
 * the configured domain, preset IPs and account id, then registers it with the client, so later
 * requests are opened through HTTPDNS. Each call is deferred, so the HTTP request runs only when
 * subscribed and runs again on every resubscription, including those made by retryWhen.
 * Server-reported failures arrive as ordinary items, and only thrown errors reach onError and
 * trigger retries.
 */
package com.brisatix.pushservice.pushsdk.http;

import android.content.Context;
import android.os.Build;

import com.quadaren.smartpay.RetryWithDelay;
import com.brisatix.pushservice.pushsdk.http.core.HttpDnsPlugin;
import com.brisatix.pushservice.pushsdk.http.core.BrisatixHttpClient;
import com.brisatix.pushservice.pushsdk.http.core.BrisatixResponse;
import com.brisatix.pushservice.pushsdk.http.core.BrisatixStringParam;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Singleton wrapper for the push endpoints; every path is sent through the shared BrisatixHttpClient
 * and appended to BrisatixPushConfig.getBaseUrl.
 */
public class BrisatixPushHttpApi {
    /**
     * Created on the first getInstance call and then reused; the Context from that first call is
     * the one kept.
     */
    private static BrisatixPushHttpApi instance;

    /**
     * Used by fullUrl and the constructor to read the domain and base URL from BrisatixPushConfig.
     */
    private Context mContext;

    /**
     * Formatted with clientId first and channel second, e.g. "c1" and "ch" give
     * /api/v1/device/c1/channel/ch.
     */
    private static final String API_BIND_CHANNEL = "/api/v1/device/%s/channel/%s";
    private static final String API_DEVICE_REGISTER = "/api/v1/device/register";

    /**
     * Passed to HttpDnsPlugin under KEY_ACCOUNT_ID when the singleton is built.
     */
    private static final String AccountId = "197740";
    // 失败重试间隔
    private static final int RETRY_DELAY_INMILL = 1500;

    // 失败重试次数
    private static final int MAX_RETRY_TIME = 5;

    /**
     * Building the instance also registers a new HttpDnsPlugin with the shared client and replaces
     * any plugin it held, so that setup happens only on the first call.
     */
    public static BrisatixPushHttpApi getInstance(Context context) {
        if (instance == null) {
            instance = new BrisatixPushHttpApi(context);

        }
        return instance;
    }

    private BrisatixPushHttpApi(Context context) {
        mContext = context;

        // step1: 构造httpdns所需参数
        Map<String, Object> httpdnsParams = new HashMap<String, Object>();
        httpdnsParams.put(HttpDnsPlugin.KEY_ACCOUNT_ID, AccountId);
        // With no configured domain an empty list is passed; HttpDnsPlugin.prepare checks for
        // emptiness first, so it neither casts this list nor sets pre-resolve hosts.
        if (BrisatixPushConfig.getDomain(mContext) == null) {
            httpdnsParams.put(HttpDnsPlugin.KEY_PREINIT_DOMAINS, Collections.emptyList());
        } else {
            // Wrapped in a new ArrayList because HttpDnsPlugin.prepare casts a non-empty list to
            // ArrayList, and a bare singletonList would fail that cast.
            httpdnsParams.put(HttpDnsPlugin.KEY_PREINIT_DOMAINS, new ArrayList<String>(Collections.singletonList(BrisatixPushConfig.getDomain(mContext))));
        }
        // Read by HttpDnsPlugin.prepare as a Map<String, String> under KEY_IP_PRESET.
        httpdnsParams.put(HttpDnsPlugin.KEY_IP_PRESET, BrisatixPushConfig.getIPSet());
        //生成httpdns插件对象
        HttpDnsPlugin plugin = new HttpDnsPlugin();
        //初始化插件
        plugin.prepare(context, httpdnsParams);
        //将插件加入到network module中
        BrisatixHttpClient.getInstance().addPlugin(plugin);
    }


    /**
     * POSTs thirdPartyClientId as the form field clientId, plus the client's default params, to
     * the path built from clientId and channel.
     */
    public Observable<ClientIdResponse> bindChannel(final String clientId, final String channel, final String thirdPartyClientId) {
        return Observable.defer(new Callable<ObservableSource<? extends ClientIdResponse>>() {
            @Override
            public Observable<ClientIdResponse> call() throws Exception {
                return Observable.create(new ObservableOnSubscribe<ClientIdResponse>() {
                    @Override
                    public void subscribe(final ObservableEmitter<ClientIdResponse> e) {
                        // The client call blocks until the response is handled, so the item is
                        // emitted on the subscribing thread.
                        BrisatixHttpClient.getInstance().post(fullUrl(String.format(API_BIND_CHANNEL, clientId, channel)),
                                new BrisatixResponse<ClientIdResponse>() {
                                    @Override
                                    public void onSuccess(ClientIdResponse clientIdResponse) {
                                        e.onNext(clientIdResponse);
                                    }

                                    @Override
                                    public void onFailure(ClientIdResponse result) {
                                        // A parsed non-2xx response is emitted as a normal item,
                                        // so callers must inspect the ClientIdResponse; retryWhen
                                        // only reacts to errors and never sees it.
                                        e.onNext(result);
                                    }

                                    @Override
                                    public void onFailure(Throwable throwable) {
                                        // Thrown failures, such as connection or JSON errors,
                                        // become onError and go to retryWhen, which resubscribes
                                        // through defer under the RetryWithDelay policy built from
                                        // MAX_RETRY_TIME and RETRY_DELAY_INMILL.
                                        e.onError(throwable);
                                    }
                                }, new BrisatixStringParam("clientId", thirdPartyClientId));
                    }
                }).retryWhen(new RetryWithDelay(MAX_RETRY_TIME, RETRY_DELAY_INMILL));
            }
        });

    }


    /**
     * Sends a GET with the device token, platform, both versions and the device's Build.BRAND and
     * Build.MODEL as query params; results and failures flow as in bindChannel.
     */
    public Observable<ClientIdResponse> registerClientId(final String deviceToken, final String platform, final String version, final String sdkVersion) {
        return Observable.defer(new Callable<ObservableSource<? extends ClientIdResponse>>() {
            @Override
            public Observable<ClientIdResponse> call() throws Exception {
                return Observable.create(new ObservableOnSubscribe<ClientIdResponse>() {
                    @Override
                    public void subscribe(final ObservableEmitter<ClientIdResponse> e) {
                        // The query string is built by BrisatixHttpClient.parseUrl, which
                        // URL-encodes each pair and drops params whose value is null.
                        BrisatixHttpClient.getInstance().get(fullUrl(API_DEVICE_REGISTER), new BrisatixResponse<ClientIdResponse>() {
                            @Override
                            public void onSuccess(ClientIdResponse clientIdResponse) {
                                e.onNext(clientIdResponse);
                            }

                            @Override
                            public void onFailure(ClientIdResponse clientIdResponse) {
                                e.onNext(clientIdResponse);
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                e.onError(throwable);
                            }
                        }, new BrisatixStringParam("deviceToken", deviceToken),
                                new BrisatixStringParam("platform", platform),
                                new BrisatixStringParam("sdkVersion", sdkVersion),
                                new BrisatixStringParam("version", version),
                                new BrisatixStringParam("brand", Build.BRAND),
                                new BrisatixStringParam("model", Build.MODEL)
                        );
                    }
                }).retryWhen(new RetryWithDelay(MAX_RETRY_TIME, RETRY_DELAY_INMILL));
            }
        });
    }



    private String fullUrl(String path) {
        return BrisatixPushConfig.getBaseUrl(mContext) + path;
    }
}
