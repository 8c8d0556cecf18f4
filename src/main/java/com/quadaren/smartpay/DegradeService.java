package com.quadaren.smartpay;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Told about each route whose path has no target.
 */
public interface DegradeService extends IProvider {
    void onLost(Context context, RouteRequest request);
}
