/*
 * ARouter path replace service registered under a route path. forUri and forString return their
 * argument unchanged, so no URI or path string is rewritten before navigation.
 */
package com.quadaren.smartpay.router;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.service.PathReplaceService;
import com.quadaren.smartpay.Route;

@Route(path = "/xxx/xxx")
public class PathReplaceServiceImpl implements PathReplaceService {



    @Override
    public Uri forUri(Uri uri) {
        return uri;
    }

    @Override
    public String forString(String path) {
        return path;
    }

    @Override
    public void init(Context context) {

    }
}
