package com.quadaren.service.container;

import android.content.Context;

import com.quadaren.service.container.modules.WeexBaseModule;
import com.quadaren.service.container.modules.WeexLocationModule;
import com.quadaren.service.container.modules.WeexMediaModule;
import com.quadaren.service.container.modules.WeexNavibarModule;
import com.quadaren.service.container.modules.WeexNetModule;
import com.quadaren.service.container.modules.WeexOpenApiModule;
import com.quadaren.service.container.modules.WeexRouteModule;
import com.quadaren.service.container.modules.WeexStorageModule;
import com.quadaren.service.container.modules.WeexUIModule;
import com.quadaren.service.container.modules.WeexUtilModule;
import com.taobao.weex.WXSDKEngine;

/**
 * The container that hosts H5/Weex pages and the native modules they call (container/modules). init
 * runs once from the Application, before any page opens; the modules are registered there, each
 * under the name it declares.
 */
public final class ServiceContainer {
    private ServiceContainer() {
    }

    public static void init(Context context) {
        WeexBaseModule[] modules = {new WeexLocationModule(), new WeexMediaModule(), new WeexNavibarModule(),
                new WeexNetModule(), new WeexOpenApiModule(), new WeexRouteModule(), new WeexStorageModule(),
                new WeexUIModule(), new WeexUtilModule()};
        for (WeexBaseModule module : modules) {
            WXSDKEngine.registerModule(module.moduleName(), module.getClass());
        }
    }
}
