package com.quadaren.smartpay;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * A route interceptor (annotated with {@link InterceptorMeta}), run before an activity starts.
 */
public interface IInterceptor extends IProvider {
    void process(RouteRequest request, InterceptorCallback callback);
}
