// Stand-in for Stetho's OkHttp network interceptor (com.facebook.stetho.okhttp3; Stetho 1.5.1/1.6.0 are
// not served). Stetho shows traffic in Chrome's developer tools, which is not available here: the call
// goes on unchanged.
package com.facebook.stetho.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class StethoInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
