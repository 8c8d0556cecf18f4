/*
 * Holds one process-wide HTTP setup, created lazily through the holder idiom. init must run before
 * buildRetrofit: it stores the base URL and builds the OkHttpClient with a header interceptor and
 * a Stetho network interceptor. Each buildRetrofit call makes a new Retrofit that shares that one
 * client, using Gson conversion and RxJava2 call adapters.
 */
package com.quadaren.smartpay;

import android.content.Context;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClient2 {
    public String baseUrl;
    private OkHttpClient.Builder clientBuilder;
    private OkHttpClient httpClient;
    private final int timeoutSeconds = 20;
    public final String className = HttpClient2.class.getName();

    private static class InstanceHolder {
        private static final HttpClient2 instance = new HttpClient2();
    }

    private HttpClient2() {

    }

    public static HttpClient2 getInstance() {
        return InstanceHolder.instance;
    }

    public void init(Context context, String baseUrl) {
        this.baseUrl = baseUrl;
        clientBuilder = new OkHttpClient.Builder();
        // In long arithmetic 60 * 2 / 3 gives 40 seconds for reads, while connects use the
        // 20-second field.
        clientBuilder.readTimeout(60L * 2 / 3, TimeUnit.SECONDS);
        clientBuilder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS);
        clientBuilder.addInterceptor(new HeaderInterceptor(context));
        clientBuilder.addNetworkInterceptor(new StethoInterceptor());
        httpClient = clientBuilder.build();
    }

    public Retrofit buildRetrofit() {
        return new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

    }
}
