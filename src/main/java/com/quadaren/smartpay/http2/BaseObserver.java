package com.quadaren.smartpay.http2;

import com.a1328pay.R;
import com.google.gson.Gson;
import com.quadaren.smartpay.ApiException;
import com.quadaren.smartpay.common.AppConstants;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.common.SessionManager;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;
import retrofit2.adapter.rxjava2.HttpException;

/**
 * Observer of one platform call: onResponse with the result, or onFailure with the error and a
 * message to show — the platform's own message for an HTTP error or an ApiException, else a text
 * that says what went wrong with the connection. A 401 (the platform refuses the token for good)
 * first ends the session, which opens the login page.
 */
public abstract class BaseObserver<T> implements Observer<T> {
    private static final Gson GSON = new Gson();

    protected abstract void onResponse(T data);

    protected abstract void onFailure(Throwable e, String message);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T data) {
        onResponse(data);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException && ((HttpException) e).code() == AppConstants.HttpCode.UNAUTHORIZED) {
            SessionManager.getInstance().logout2();
        }
        onFailure(e, messageOf(e));
    }

    @Override
    public void onComplete() {
    }

    static String messageOf(Throwable e) {
        if (e instanceof ApiException) {
            return ((ApiException) e).getDescription();
        }
        if (e instanceof HttpException) {
            String message = platformMessage(((HttpException) e).response().errorBody());
            return message != null ? message : text(R.string.server_exception);
        }
        if (e instanceof SocketTimeoutException) return text(R.string.socket_timeout_exception);
        if (e instanceof UnknownHostException) return text(R.string.unknown_host_exception);
        if (e instanceof ConnectException || e instanceof IOException) return text(R.string.connect_exception);
        return e.getMessage() != null ? e.getMessage() : text(R.string.server_exception);
    }

    /** The message of an error body {"code","message"}, or null when the body holds none. */
    private static String platformMessage(ResponseBody body) {
        if (body == null) return null;
        try {
            HttpResponse<?> envelope = GSON.fromJson(body.string(), HttpResponse.class);
            String message = envelope == null ? null : envelope.getMessage();
            return message == null || message.trim().isEmpty() ? null : message;
        } catch (IOException | RuntimeException notJson) {
            return null;
        }
    }

    private static String text(int resId) {
        return ApplicationEx.getInstance().getString(resId);
    }
}
