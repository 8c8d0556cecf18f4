/*
 * Acts as a retryWhen handler that turns authentication errors into a temporary-token fetch
 * followed by a retry. The inner flatMap examines each error from the upstream. While the retry
 * budget lasts, an HttpException with code 460 or 401 is replaced by a LoginService getTempToken
 * call, and the TokenEntity it emits makes retryWhen resubscribe the failed request. Before that
 * emission, the fetched token is saved with a "Bearer " prefix to both ApplicationEx and
 * SettingsPreferences. Any other error, or an auth error past maxRetries, is re-emitted as an
 * error, which ends retrying.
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
import com.quadaren.smartpay.entity2.response.TokenEntity;
import com.quadaren.util.app.ActivityStack;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import retrofit2.adapter.rxjava2.HttpException;

public class TokenErrorHandler implements Function<Observable<? extends Throwable>, ObservableSource<?>> {
    // 最大重试次数
    private int maxRetries=3;

    /**
     * Counts token fetches for the current apply call. It is zeroed at the start of apply and
     * shared by every error that passes through that call.
     */
    private int retryCount;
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
    public ObservableSource<?> apply(@NonNull Observable<? extends Throwable> observable) {
        retryCount = 0;
        return observable.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(@NonNull Throwable throwable) {
                if (throwable instanceof HttpException) {
                    HttpException httpException = (HttpException) throwable;
                    if (httpException.code() == 460 || httpException.code() == 401) { //token过期或失效
                        // The pre-increment makes the limit inclusive. With maxRetries 3, each of
                        // the first three auth errors fetches a token, and the fourth sees 4 > 3
                        // and falls through to the error.
                        if (++retryCount <= maxRetries) { //重试次数内
                            RxAppCompatActivity activity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
                            // delaySubscription holds off the token request itself by
                            // retryDelayMillis, and the chain is ended once the current activity
                            // reaches DESTROY.
                            return ServiceFactory.getInstance().getRetrofit().create(LoginService.class).getTempToken()
                                    .delaySubscription(retryDelayMillis, TimeUnit.MILLISECONDS)
                                    .compose(activity.<TokenEntity>bindUntilEvent(LifecycleEvent.DESTROY))
                                    .doOnNext(new Consumer<TokenEntity>() {
                                        @Override
                                        public void accept(TokenEntity entity) {
                                            if (StringUtil2.isNotBlank(entity.getToken())) {
                                                ApplicationEx.getInstance().setTempToken("Bearer " + entity.getToken());
                                                SettingsPreferences.getInstance().setTempToken("Bearer " + entity.getToken());
                                            } else {
                                                // A blank token only shows a toast. The entity still
                                                // flows on, so retryWhen resubscribes the request
                                                // anyway.
                                                ToastUtil2.show(com.a1328pay.R.string.get_token);
                                            }
                                        }
                                    }).observeOn(Schedulers.io());
                        }
                    }
                }
                // 如果不是错误类型。直接传递给下游Observer处理。
                return Observable.error(throwable);
            }
        });
    }
}
