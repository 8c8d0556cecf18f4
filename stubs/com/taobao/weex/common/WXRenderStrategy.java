package com.taobao.weex.common;

/**
 * Stand-in for the Weex SDK's render strategy (see WXSDKInstance); the stand-in renders one way.
 */
public enum WXRenderStrategy {
    APPEND_ASYNC
}
