package com.quadaren.smartpay;

/**
 * A class of package com.quadaren.smartpay.plugin that H5 pages call through the jsbridge prompt
 * (PluginBridge.dispatchJsUrl): its public methods take (WebView, JSONObject, JsCallback).
 */
public interface JsPlugin {
}
