/*
 * Degrade service registered under a route path. Both onLost and init have empty bodies, so a lost
 * route and initialization take no action here.
 */
package com.quadaren.smartpay.router;

import android.content.Context;

import com.quadaren.smartpay.DegradeService;
import com.quadaren.smartpay.RouteRequest;
import com.quadaren.smartpay.Route;

@Route(path = "/xxx/xxx")
public class DegradeServiceImpl implements DegradeService {
    @Override
    public void onLost(Context context, RouteRequest RouteRequest) {

    }

    @Override
    public void init(Context context) {

    }
}
