package com.quadaren.smartpay.http2;

import com.quadaren.smartpay.ToastUtil2;

import retrofit2.adapter.rxjava2.HttpException;

/**
 * Observer of the calls made with the temporary token (SMS codes, password reset, binding): an HTTP
 * error's platform message is shown as a toast before onFailure, so onFailure handles only what
 * remains. A 401 here (TokenErrorHandler's retries spent) ends no session.
 */
public abstract class LoginObserver<T> extends BaseObserver<T> {

    @Override
    public void onError(Throwable e) {
        String message = messageOf(e);
        if (e instanceof HttpException) ToastUtil2.show(message);
        onFailure(e, message);
    }
}
