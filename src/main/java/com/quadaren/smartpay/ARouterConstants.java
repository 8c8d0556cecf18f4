/*
 * String constants for the router: a log tag and its prefix, pieces for assembling class names,
 * the package holding route classes, and a preference file name with keys for a cached route map
 * and the last version name and code.
 */
package com.quadaren.smartpay;

public final class ARouterConstants {
    public static final String tag= "ARouter";
    public static final String tagPrefix= "ARouter::";
    public static final String generatedClassSuffix =  "$$";
    public static final String rootName =  "Root";
    public static final String interceptorsName = "Interceptors";
    public static final String providersName = "Providers";
    /**
     * Joins to "$$ARouter$$Autowired" because generatedClassSuffix is "$$".
     */
    public static final String autowiredSuffix = generatedClassSuffix + "ARouter" + generatedClassSuffix + "Autowired";
    public static final String packageSeparator =  ".";
    public static final String routesPackage = "com.alibaba.android.arouter.routes";
    //sp配置
    public static final String cachePreferenceName  = "SP_AROUTER_CACHE";
    public static final String routerMapKey  = "ROUTER_MAP";
    public static final String lastVersionNameKey  = "LAST_VERSION_NAME";
    public static final String lastVersionCodeKey  = "LAST_VERSION_CODE";
}
