package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

/**
 * Stand-in for the Weex SDK's module base (see WXSDKInstance): a module object lives in one page's
 * instance, which it finds in mWXSDKInstance.
 */
public abstract class WXModule {
    public WXSDKInstance mWXSDKInstance;
}
