/*
 * Route interceptor registered at priority 6. process reads the request's URI and then passes the
 * same request on through onContinue, so navigation goes ahead; init does nothing.
 */
package com.quadaren.smartpay.router.interceptor;

import android.content.Context;

import com.quadaren.smartpay.IInterceptor;
import com.quadaren.smartpay.RouteRequest;
import com.quadaren.smartpay.InterceptorMeta;
import com.quadaren.smartpay.InterceptorCallback;

@InterceptorMeta(priority = 6, name = "H5通配符")
public class H5Interceptor implements IInterceptor {

    @Override
    public void process(RouteRequest RouteRequest, final InterceptorCallback callback) {
        RouteRequest.getUri();
        callback.onContinue(RouteRequest);
    }

    @Override
    public void init(Context context) {

    }

}
