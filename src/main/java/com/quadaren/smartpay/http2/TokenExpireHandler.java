/*
 * Acts as a retryWhen handler that refreshes the main token when a request fails with HTTP 460.
 * While the retry budget lasts, the stored token is sent to LoginService refreshMspToken. A
 * non-blank result is saved with a "Bearer " prefix to ApplicationEx and SettingsPreferences, and
 * its emission makes retryWhen resubscribe the failed request. Any other error, including 401, or
 * a 460 past maxRetries, is re-emitted and ends retrying. retryCount is instance state that is
 * zeroed each time apply runs.
 */
package com.quadaren.smartpay.http2;

import com.quadaren.service.base.RxAppCompatActivity;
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

import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava2.HttpException;

public class TokenExpireHandler implements Function<Observable<? extends Throwable>, ObservableSource<?>> {
    // 最大重试次数
    private int maxRetries=3;

    private int retryCount;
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
    public ObservableSource<?> apply(@NonNull Observable<? extends Throwable> observable) {
        retryCount = 0;
        return observable.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(@NonNull Throwable throwable) {
                if (throwable instanceof HttpException) {
                    HttpException httpException = (HttpException) throwable;
                    if (httpException.code() == 460) { //token过期
                        // The limit is inclusive. With the default of 3, the fourth 460 error
                        // pushes the count to 4 and is passed on as an error.
                        if (++retryCount <= maxRetries) { //重试次数内
                            RxAppCompatActivity activity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
                            TokenRequest tokenRequest = new TokenRequest();
                            String token = SettingsPreferences.getInstance().getToken();
                            // Strips everything up to the first space, so a stored "Bearer abc"
                            // sends "abc". A value without a space gives indexOf -1, so
                            // substring(0) sends it whole.
                            tokenRequest.setToken(token.substring(token.indexOf(" ") + 1));
                            // Here the wait comes after the refresh. delay holds back the
                            // refreshed entity by retryDelayMillis, so the retry starts that long
                            // after the new token has been saved.
                            return ServiceFactory.getInstance().getRetrofit().create(LoginService.class).refreshMspToken(tokenRequest)
                                    .compose(activity.<TokenEntity>bindUntilEvent(LifecycleEvent.DESTROY))
                                    .doOnNext(new Consumer<TokenEntity>() {
                                        @Override
                                        public void accept(TokenEntity entity) {
                                            if (StringUtil2.isNotBlank(entity.getToken())) {
                                                ApplicationEx.getInstance().setToken("Bearer " + entity.getToken());
                                                SettingsPreferences.getInstance().setToken("Bearer " + entity.getToken());
                                            } else {
                                                // A blank token only shows this toast. The entity is
                                                // still emitted, so the request is still retried.
                                                ToastUtil2.show(com.a1328pay.R.string.token_fresh_fail);
                                            }
                                        }
                                    }).delay(retryDelayMillis, TimeUnit.MILLISECONDS).observeOn(Schedulers.io());
                        }
                    }
                }
                // 如果不是错误类型。直接传递给下游Observer处理。
                return Observable.error(throwable);
            }
        });
    }
}
