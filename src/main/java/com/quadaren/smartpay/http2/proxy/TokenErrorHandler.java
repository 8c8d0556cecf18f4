/*
 * Wraps calls on a proxied Retrofit service so that authentication failures fetch a temporary
 * token and replay the call with it. invoke defers the reflective call inside
 * Observable.just(true).flatMap, so each resubscription by retryWhen invokes the method again.
 * When an HttpException with code 461, 460 or 401 arrives within maxRetries, getTempToken fetches
 * and stores a new token and sets isRefreshToken. The retry then runs updateMethodToken, which
 * writes the temporary token into the call's Authorization header argument or TokenRequest body
 * before invoking. isRefreshToken is instance state shared by all calls through this handler,
 * while the retry count is per call.
 */
package com.quadaren.smartpay.http2.proxy;

import android.text.TextUtils;

import com.quadaren.service.base.RxAppCompatActivity;
import com.quadaren.smartpay.ProxyInvocationHandler;
import com.quadaren.smartpay.ServiceFactory;
import com.quadaren.smartpay.LoginService;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.ToastUtil2;
import com.quadaren.smartpay.LifecycleEvent;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.entity2.SettingsPreferences;
import com.quadaren.smartpay.entity2.request.TokenRequest;
import com.quadaren.smartpay.entity2.response.TokenEntity;
import com.quadaren.util.app.ActivityStack;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import retrofit2.adapter.rxjava2.HttpException;
import retrofit2.http.Body;
import retrofit2.http.Header;

public class TokenErrorHandler extends ProxyInvocationHandler {
    private static final String TOKEN = "Authorization";
    private boolean isRefreshToken; //是否刷新token

    // 最大重试次数
    private int maxRetries = 3;

    //重试等待时间
    private long retryDelayMillis;

    public TokenErrorHandler(int maxRetries, long retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    public TokenErrorHandler() {
        this(3);
    }

    public TokenErrorHandler(int maxRetries) {
        this(maxRetries, 0);
    }

    @Override
    public Object invoke(Object proxy, final Method method, final Object[] args) {
        // A one-element array lets the anonymous retry function increment it. It is created per
        // invoke, so each proxied call gets its own budget of maxRetries.
        final int[] callRetryCount = {0};
        Observable ob = Observable.just(true).flatMap(new Function<Boolean, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(@NonNull Boolean aBoolean) {
                try {
                    try {
                        // Once a successful fetch has set the flag, the next invocation through
                        // this handler rewrites its arguments before calling the method.
                        if (isRefreshToken) {
                            updateMethodToken(method, args);
                        }
                        // Proxied methods must return an Observable, and that Observable's errors
                        // reach the retryWhen below.
                        Observable ob = (Observable) method.invoke(proxyObject, args);
                        return ob;
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                        // Exceptions thrown by the method itself are unwrapped, so retryWhen sees
                        // the original exception, such as an HttpException, instead of the
                        // reflection wrapper.
                        return Observable.error(e.getTargetException());
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    return Observable.error(e);
                }
            }
        }).retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(@NonNull Observable<Throwable> throwableObservable) {
                return throwableObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(@NonNull Throwable throwable) {
                        if (throwable instanceof HttpException) {
                            HttpException httpException = (HttpException) throwable;
                            if (httpException.code() == 461 || httpException.code() == 460 || httpException.code() == 401) { //token过期或失效
                                // The limit is inclusive. With maxRetries 3, this call fetches on
                                // its first three auth errors, and the fourth is passed on as an
                                // error.
                                if (++callRetryCount[0] <= maxRetries) { //重试次数内
                                    return getTempToken();
                                }
                            }
                        }
                        // 如果不是错误类型。直接传递给下游Observer处理。
                        return Observable.error(throwable);
                    }
                });
            }
        });
        return ob;
    }

    private Observable<?> getTempToken() {
        // The lock is held only while the request chain is assembled. The token request itself
        // runs later, when retryWhen subscribes to the returned Observable.
        synchronized (TokenErrorHandler.class) {
            RxAppCompatActivity activity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
            return ServiceFactory.getInstance().getRetrofit().create(LoginService.class).getTempToken()
                    .compose(activity.<TokenEntity>bindUntilEvent(LifecycleEvent.DESTROY))
                    .doOnNext(new Consumer<TokenEntity>() {
                        @Override
                        public void accept(TokenEntity entity) {
                            // A blank token leaves isRefreshToken untouched and shows a toast. The
                            // entity is still emitted, so the call is retried anyway.
                            if (StringUtil2.isNotBlank(entity.getToken())) {
                                isRefreshToken = true;
                                ApplicationEx.getInstance().setTempToken("Bearer " + entity.getToken());
                                SettingsPreferences.getInstance().setTempToken("Bearer " + entity.getToken());
                            } else {
                                ToastUtil2.show(com.a1328pay.R.string.get_token);
                            }
                        }
                    }).observeOn(Schedulers.io());
        }
    }

    /***
     * 设置为临时token
     * @param method
     * @param args
     */
    private void updateMethodToken(Method method, Object[] args) {
        // The flag shows a fetch succeeded, and an empty stored temp token would leave nothing to
        // write. The flag is cleared only after a rewrite pass, so one successful fetch leads to
        // one rewrite.
        if (isRefreshToken && !TextUtils.isEmpty(ApplicationEx.getInstance().getTempToken())) {
            final Annotation[][] annotations = method.getParameterAnnotations();
            if (annotations != null && annotations.length > 0) {
                // Index i lines up each parameter's annotations with its argument slot. For
                // foo(@Header("Authorization") String auth, @Body TokenRequest req), args[0]
                // becomes the temp token and args[1] receives it through setToken. Headers with
                // other names are left alone.
                for (int i = 0; i < annotations.length; i++) {
                    for (Annotation annotation : annotations[i]) {
                        if (annotation instanceof Header) {
                            if (TOKEN.equals(((Header) annotation).value())) {
                                // The args array belongs to this invoke call and is reused on
                                // every retry, so the replacement persists for later attempts of
                                // the same call.
                                args[i] = ApplicationEx.getInstance().getTempToken();
                            }
                        } else if (annotation instanceof Body) {
                            if (args[i] instanceof TokenRequest) {
                                TokenRequest entiry = (TokenRequest) args[i];
                                entiry.setToken(ApplicationEx.getInstance().getTempToken());
                            }
                        }
                    }
                }
            }
            isRefreshToken = false;
        }
    }
}
