/*
 * Declares a Retrofit streaming GET that fetches an absolute URL with an Authorization header and
 * yields the raw response body.
 */
package com.quadaren.smartpay;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileDownloadApi
{
    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Header("Authorization") String token, @Url String fileUrl);
}
