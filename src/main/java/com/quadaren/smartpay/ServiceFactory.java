package com.quadaren.smartpay;

import android.content.Context;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the merchant platform (ServerConfig.getServerAddress). Its calls run on the
 * io scheduler; the services made by create deliver their results on the main thread.
 */
public final class ServiceFactory {
    private static final ServiceFactory INSTANCE = new ServiceFactory();
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");

    private Context context;
    private Retrofit retrofit;

    private ServiceFactory() {
    }

    public static ServiceFactory getInstance() {
        return INSTANCE;
    }

    /**
     * logHttp: the requests and answers go to the HTTP log (AppLogger) that the debug float window
     * shows; inspect: Stetho sees the traffic.
     */
    public void init(Context context, String baseUrl, boolean logHttp, boolean inspect) {
        this.context = context.getApplicationContext();
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor(this.context));
        if (logHttp) {
            client.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    long start = System.currentTimeMillis();
                    Response response = chain.proceed(request);
                    AppLogger.appendHttpLog(ServiceFactory.this.context, request.method() + " " + request.url() + " -> "
                            + response.code() + " (" + (System.currentTimeMillis() - start) + " ms)\n");
                    return response;
                }
            });
        }
        if (inspect) client.addNetworkInterceptor(new StethoInterceptor());
        retrofit = new Retrofit.Builder()
                .client(client.build())
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }

    public Retrofit getRetrofit() {
        if (retrofit == null) throw new IllegalStateException("ServiceFactory.init has not been called");
        return retrofit;
    }

    /**
     * The service whose calls go through handler (which makes them on the Retrofit service) and
     * whose Observables deliver on the main thread.
     */
    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service, final ProxyInvocationHandler handler) {
        handler.proxyObject = getRetrofit().create(service);
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) return method.invoke(handler.proxyObject, args);
                Object result = handler.invoke(proxy, method, args);
                return result instanceof Observable
                        ? ((Observable<?>) result).observeOn(AndroidSchedulers.mainThread()) : result;
            }
        });
    }

    /** A request body that is the text itself (UTF-8 plain text). */
    public RequestBody toRequestBody(String text) {
        return RequestBody.create(TEXT, text);
    }
}
