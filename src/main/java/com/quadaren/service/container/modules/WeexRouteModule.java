/*
 * Passes a non-blank URL from a Weex page to RouterManager's scheme navigation. Null, empty or
 * whitespace-only URLs are dropped with no reply, and the module reports the name hmRoute.
 */
package com.quadaren.service.container.modules;

import com.quadaren.service.router.RouterManager;
import com.quadaren.smartpay.WeexMethod;

public class WeexRouteModule extends WeexBaseModule {
    @WeexMethod()
    public void openUrl(String url) {
        if (url == null || url.trim().length() == 0) {
            return;
        }

        RouterManager.getInstance().navigationByScheme(url);
    }

    @Override
    public String moduleName() {
        return "hmRoute";
    }
}
