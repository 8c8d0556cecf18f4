package com.taobao.weex;

import com.taobao.weex.common.WXModule;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Weex SDK's engine (see WXSDKInstance): the native modules registered by name.
 */
public class WXSDKEngine {
    private static final Map<String, Class<? extends WXModule>> modules = new ConcurrentHashMap<>();

    public static boolean registerModule(String moduleName, Class<? extends WXModule> moduleClass) {
        if (moduleName == null || moduleClass == null) {
            return false;
        }
        modules.put(moduleName, moduleClass);
        return true;
    }

    static Class<? extends WXModule> moduleClass(String moduleName) {
        return modules.get(moduleName);
    }
}
