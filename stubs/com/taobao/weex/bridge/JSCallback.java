package com.taobao.weex.bridge;

/**
 * Stand-in for the Weex SDK's callback (see WXSDKInstance): how a module answers a page's call;
 * invokeAndKeepAlive leaves it usable for more answers.
 */
public interface JSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
