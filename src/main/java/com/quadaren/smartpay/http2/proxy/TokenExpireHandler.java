/*
 * Wraps calls on a proxied Retrofit service so that an HTTP 460 response refreshes the main token
 * and replays the call with it. invoke defers the reflective call inside
 * Observable.just(true).flatMap, letting retryWhen re-invoke the method on each resubscription.
 * Within maxRetries, a 460 runs freshToken, which sends the stored token to refreshMspToken and
 * saves a non-blank result with a "Bearer " prefix. The per-call refreshed flag then makes the
 * next attempt rewrite the Authorization header argument or TokenRequest body through
 * updateMethodToken. Other errors, including 401, end retrying.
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

public class TokenExpireHandler extends ProxyInvocationHandler {
    private static final String TOKEN = "Authorization";
    /**
     * Instance flag shared by every call through this handler. It is set when a refresh succeeds
     * and cleared by updateMethodToken after it rewrites arguments.
     */
    private boolean isRefreshToken; //是否刷新token

    // 最大重试次数
    private int maxRetries=3;

    //重试等待时间
    private long retryDelayMillis;

    public TokenExpireHandler(int maxRetries, long retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    public TokenExpireHandler() {
        this(3);
    }

    public TokenExpireHandler(int maxRetries) {
        this(maxRetries, 0);
    }

    @Override
    public Object invoke(Object proxy, final Method method, final Object[] args) {
        // Held per proxied call, so maxRetries limits the refreshes within one call.
        final int[] retryCount = {0};
        // Set only after this call's own refresh returns a non-blank token, so that the next
        // attempt rewrites arguments. It is cleared before the rewrite, so later attempts of the
        // same call reuse the rewritten args unless another refresh succeeds.
        final boolean[] refreshed = {false};
        Observable ob = Observable.just(true).flatMap(new Function<Boolean, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(@NonNull Boolean aBoolean) {
                try {
                  try {
                      if(refreshed[0]){
                          refreshed[0] = false;
                          // Locking on this handler keeps two calls that retry through it from
                          // interleaving between setting the shared flag and the rewrite that
                          // clears it.
                          synchronized (TokenExpireHandler.this) {
                              isRefreshToken = true;
                              updateMethodToken(method, args);
                          }
                      }
                    Observable ob = (Observable) method.invoke(proxyObject, args);
                    return ob;
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                        // For an InvocationTargetException, getCause is the exception thrown by
                        // the method itself, so retryWhen tests the original exception.
                        return Observable.error(e.getCause());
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
                            // Only 460 triggers a refresh here. 401 and 461 are passed on as
                            // errors.
                            if (httpException.code() == 460) { //token过期
                                // The limit is inclusive. With the default of 3, a call refreshes
                                // on its first three 460 errors, and the fourth, with the count at
                                // 4, is passed on.
                                if (++retryCount[0] <= maxRetries) { //重试次数内
                                    // freshToken's own doOnNext runs first and saves the new token
                                    // to ApplicationEx. By the time this marks refreshed and
                                    // retryWhen resubscribes, updateMethodToken can read that
                                    // token.
                                    return freshToken().doOnNext(new Consumer<Object>() {
                                        @Override
                                        public void accept(Object o) {
                                            // A blank token is still emitted and still triggers a
                                            // retry. refreshed stays false, though, so the call is
                                            // replayed with its previous arguments.
                                            if (o instanceof TokenEntity && StringUtil2.isNotBlank(((TokenEntity) o).getToken())) {
                                                refreshed[0] = true;
                                            }
                                        }
                                    });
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
    private Observable<?> freshToken() {
        // The class lock covers only building the request. The refresh call runs later, when
        // retryWhen subscribes.
        synchronized (TokenExpireHandler.class) {
            RxAppCompatActivity activity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
            TokenRequest tokenRequest = new TokenRequest();
            String token = SettingsPreferences.getInstance().getToken();
                            // Sends only the text after the first space, so a stored "Bearer abc"
                            // becomes "abc". With no space, indexOf gives -1 and the whole value
                            // is sent.
                            tokenRequest.setToken(token.substring(token.indexOf(" ") + 1));
            return ServiceFactory.getInstance().getRetrofit().create(LoginService.class).refreshMspToken(tokenRequest)
                            .compose(activity.<TokenEntity>bindUntilEvent(LifecycleEvent.DESTROY))
                            .doOnNext(new Consumer<TokenEntity>() {
                                @Override
                                public void accept(TokenEntity entity) {
                                    if (StringUtil2.isNotBlank(entity.getToken())) {
                                        isRefreshToken = true;
                                        ApplicationEx.getInstance().setToken("Bearer " + entity.getToken());
                                        SettingsPreferences.getInstance().setToken("Bearer " + entity.getToken());
                                    } else {
                                        ToastUtil2.show(com.a1328pay.R.string.token_fresh_fail);
                                    }
                                }
                            }).observeOn(Schedulers.io());
                }
        }

    /***
     * 设置刷新token
     * @param method
     * @param args
     */
    private void updateMethodToken(Method method, Object[] args) {
        // Needs both the flag and a non-empty main token. If either is missing, nothing is
        // rewritten and the flag keeps its value.
        if (isRefreshToken && !TextUtils.isEmpty(ApplicationEx.getInstance().getToken())) {
            final Annotation[][] annotations = method.getParameterAnnotations();
            if (annotations != null && annotations.length > 0) {
                // Parameter index i lines up with args[i]. An @Header("Authorization") argument is
                // replaced by the stored token, and a @Body TokenRequest has its token set in
                // place. Other headers and body types are untouched.
                for (int i = 0; i < annotations.length; i++) {
                    for (Annotation annotation : annotations[i]) {
                        if (annotation instanceof Header) {
                            if (TOKEN.equals(((Header) annotation).value())) {
                                args[i] = ApplicationEx.getInstance().getToken();
                            }
                        } else if (annotation instanceof Body) {
                            if (args[i] instanceof TokenRequest) {
                                TokenRequest entiry = (TokenRequest) args[i];
                                entiry.setToken(ApplicationEx.getInstance().getToken());
                            }
                        }
                    }
                }
            }
            isRefreshToken = false;
        }
    }
}
