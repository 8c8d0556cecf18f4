/*
 * Bridges an RxJava download stream to an optional FileDownloadCallback, passing start, each
 * emitted item, errors and completion straight through. Each error is first logged and sent to
 * Sentry and Bugly. For four network failure types it is also shown to the user as a toast.
 */
package com.quadaren.smartpay.http2.download;

import android.content.Context;
import android.util.Log;

import com.a1328pay.R;
import com.quadaren.smartpay.FileDownloadCallback;
import com.quadaren.smartpay.ToastUtil2;
import com.quadaren.smartpay.common.ApplicationEx;
import io.sentry.Sentry;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava2.HttpException;

public class FileObserver<T> implements Observer<T> {
    protected final static String TAG = "FileObserver";
    protected Context mContext;
    /**
     * May be null. Every callback method checks it, so without a callback the observer still logs
     * and reports errors.
     */
    private FileDownloadCallback fileCallBack;

    /**
     * 进度回调接口
     * @param fileCallBack
     */
    public FileObserver(FileDownloadCallback fileCallBack) {
        this.fileCallBack = fileCallBack;
        mContext = ApplicationEx.getInstance();
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (fileCallBack != null) {
            // Runs on subscribe, before any data arrives. The Disposable is not stored here.
            fileCallBack.onStart();
        }
    }

    /**
     * 下载进度
     * @param fileInfo
     */
    @Override
    public void onNext(T fileInfo) {
        if (fileCallBack != null) {
            fileCallBack.onNext(fileInfo);
        }
    }
    @Override
    public void onError(Throwable ex) {
        Log.e(TAG, "onError", ex);
        Sentry.capture(ex);
        CrashReport.postCatchedException(ex);
        // Only these four exception types get a toast. Any other error is still logged, reported
        // and forwarded, but shows nothing to the user.
        if (ex instanceof HttpException) {     //   HTTP错误
            ToastUtil2.show(R.string.server_exception);
        } else if (ex instanceof SocketTimeoutException) {
            ToastUtil2.show(R.string.socket_timeout_exception);
        } else if (ex instanceof ConnectException) {
            ToastUtil2.show(R.string.connect_exception);
        } else if (ex instanceof UnknownHostException) {
            ToastUtil2.show(R.string.unknown_host_exception);
        }
        if (fileCallBack != null) {
            fileCallBack.onError(ex);
        }
    }

    /**
     * 下载结束
     */
    @Override
    public void onComplete() {
        if (fileCallBack != null) {
            fileCallBack.onComplete();
        }
    }
}
