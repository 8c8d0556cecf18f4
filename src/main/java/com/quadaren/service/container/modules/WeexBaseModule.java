package com.quadaren.service.container.modules;

import com.taobao.weex.common.WXModule;

/**
 * A Weex module of the app; ServiceContainer registers it under the name it declares.
 */
public abstract class WeexBaseModule extends WXModule {

    public abstract String moduleName();
}
