/*
 * Downloads a file by URL and hands the body to the callback's saveFile on an IO thread.
 * FileObserver then receives the result on the Android main thread, so the write always finishes
 * before the observer is told.
 */
package com.quadaren.smartpay;

import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.http2.download.FileObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class FileDownloader
{
    private FileDownloadApi api = HttpClient2.getInstance().buildRetrofit().create(FileDownloadApi.class);

    /**
     * Read once, when the instance is built; because getInstance builds a new object on every
     * call, each download sends the token current at that moment.
     */
    private String token = ApplicationEx.getInstance().getToken();

    public static FileDownloader getInstance()
    {
        return new FileDownloader();
    }

    public void download(String fileUrl, FileDownloadCallback<ResponseBody> callback)
    {
        // saveFile runs in doOnNext while still on the IO scheduler, keeping disk writes off the
        // main thread; only the later observeOn moves delivery to the main thread.
        api.downloadFile(token, fileUrl).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnNext(new Consumer<ResponseBody>() {
                @Override
                public void accept(ResponseBody responseBody) {
                    write(responseBody);
                }

                public void write(ResponseBody body) {
                    callback.saveFile(body);
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new FileObserver(callback));
    }
}
