/*
 * Route interceptor registered at priority 8. process hands every request straight to onContinue,
 * so it never blocks or alters a route, and init does nothing.
 */
package com.quadaren.smartpay.router.interceptor;

import android.content.Context;

import com.quadaren.smartpay.IInterceptor;
import com.quadaren.smartpay.RouteRequest;
import com.quadaren.smartpay.InterceptorMeta;
import com.quadaren.smartpay.InterceptorCallback;

@InterceptorMeta(priority = 8, name = "测试用拦截器")
public class LoginInterceptor implements IInterceptor {

    @Override
    public void process(RouteRequest RouteRequest, final InterceptorCallback callback) {
        callback.onContinue(RouteRequest);

    }

    @Override
    public void init(Context context) {

    }
}
