/*
 * Routes calls from web page URLs to plugin classes in a fixed package, resolving the class and
 * method by name through reflection. invokePlugin reads four positional key=value segments and
 * calls a method taking (String, WebView, String[]). dispatchJsUrl takes the class name and
 * callback id from the URL host, the method name from the path and a JSON object from the query,
 * then calls a method taking (WebView, JSONObject, JsCallback). Each call creates a new plugin
 * instance with its no-argument constructor. Reflection and JSON errors are logged and swallowed,
 * so the caller gets no result.
 */
package com.quadaren.smartpay;

import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plugin utility class used to call plugin
 *
 */
public class PluginBridge {

    private static final String pluginPackage = "com.quadaren.smartpay.plugin";

    /**
     * Invoke plugin by js url string
     *
     * @param webView current web view
     * @param url js url string
     */
    public static void invokePlugin(WebView webView, String url) {
        if (null == url || !url.contains("&")) {
            return;
        }
        // Segments are read by position and their keys are ignored. Only the text between the
        // first and second '=' is kept, so a value that contains '=' is cut short.
        List<String> params = Arrays.asList(url.split("&"));
        Log.d("hema", "params:" + params);
        if (params.size() < 4 || params.get(0).split("=").length < 2
                || params.get(1).split("=").length < 2 || params.get(2).split("=").length < 2) {
            return;
        }
        // Example: "x=abc&c=Pay&m=run&p=1%242" gives extra "abc", class "Pay", method "run" and,
        // after decoding, "1$2", which is split into args ["1", "2"].
        String extra = params.get(0).split("=")[1];
        String clazzName = params.get(1).split("=")[1];
        String methodName = params.get(2).split("=")[1];
        String args[] = null;
        // When the fourth segment has no value, args stays null and is passed to the plugin as
        // null.
        if (params.get(3).split("=").length > 1) {
            String parames = params.get(3).split("=")[1];
            try {
                // If decoding fails, the raw, still-encoded text is split instead.
                parames = URLDecoder.decode(parames, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (null != parames) {
                args = parames.split("\\$");
            }
        } else {
            Log.d("hema", "no param");
        }
        try {
            // The name is always prefixed with the plugin package, so only classes in that package
            // can be resolved here.
            Class<?> cla = Class.forName(pluginPackage + "." + clazzName);
            Object clazz = cla.newInstance();
            callPluginMethod(clazz, methodName, extra, webView, args);
        } catch (ClassNotFoundException e) {
            Log.e("hema", "PluginUtil", e);
        } catch (InstantiationException e) {
            Log.e("hema", "PluginUtil", e);
        } catch (IllegalAccessException e) {
            Log.e("hema", "PluginUtil", e);
        }
    }

    private static void callPluginMethod(Object object, String methodName, String extra, WebView webView, String[] args) {
        Class<?> localClass = object.getClass();
        try {
            // getMethod finds only public methods, including inherited ones, that exactly match
            // this parameter list.
            Method method = localClass.getMethod(methodName, String.class, WebView.class, String[].class);
            method.invoke(object, extra, webView, args);
        } catch (NoSuchMethodException e) {
            Log.e("hema", "PluginUtil", e);
        } catch (IllegalAccessException e) {
            Log.e("hema", "PluginUtil", e);
        } catch (IllegalArgumentException e) {
            Log.e("hema", "PluginUtil", e);
        } catch (InvocationTargetException e) {
            // Exceptions thrown inside the plugin method arrive wrapped here and are only logged.
            Log.e("hema", "PluginUtil", e);
        }
    }

    /**
     * Dispatch js url to java code. The url host holds the plugin class name
     * and the callback id separated by '&', the path holds the plugin method
     * and the query holds the JSON parameters.
     *
     * @param webView web view
     * @param url     js url
     */
    public static void dispatchJsUrl(WebView webView, String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        String[] hostParts = host == null ? null : host.split("&");
        if (hostParts == null || hostParts.length < 2) {
            Log.e("hema", "PluginUtil invalid url host: " + url);
            return;
        }
        String pluginClazzName = hostParts[0];
        String callbackId = hostParts[1];
        String pluginMethod = "";
        String path = uri.getPath();
        if (StringUtil2.isNotBlank(path)) {
            // skip '/'
            pluginMethod = path.replace("/", "");
        }
        String jsonParam = "";
        try {
            if (url.contains("?") && !url.endsWith("?")) {
                // Everything after the first '?' in the whole URL is taken, so any fragment
                // becomes part of the JSON text.
                jsonParam = url.substring(url.indexOf("?") + 1);
                jsonParam = URLDecoder.decode(jsonParam, "UTF-8");
            } else {
                // A URL without a query, or ending in '?', gets an empty JSON object instead.
                jsonParam = "{}";
            }
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        try {
            Class<?> cla = Class.forName(pluginPackage + "." + pluginClazzName);
            Object clazz = cla.newInstance();
            Class<?> clazzType = clazz.getClass();
            Method method = clazzType.getMethod(pluginMethod, WebView.class, JSONObject.class, JsCallback.class);
            // The JSONObject is parsed before invoke runs, so malformed JSON raises JSONException
            // and the plugin method is never called.
            method.invoke(clazz, webView, new JSONObject(jsonParam), new JsCallback(webView, callbackId));
        } catch (ClassNotFoundException e) {
            Log.e("hema", "PluginUtil", e);
        } catch (InstantiationException e) {
            Log.e("hema", "PluginUtil", e);
        } catch (IllegalAccessException e) {
            Log.e("hema", "PluginUtil", e);
        } catch (NoSuchMethodException e) {
            Log.e("hema", "PluginUtil", e);
        } catch (InvocationTargetException e) {
            Log.e("hema", "PluginUtil", e);
        } catch (JSONException e) {
            Log.e("hema", "PluginUtil", e);
        }
    }

    /**
     * Escapes a string for use inside a JSON string literal. A null input returns the bare word
     * null, and the 1024 capacity is only the starting buffer size.
     */
    private static String escapeJson(String s) {
        if (s == null) return "null";
        StringBuilder sb = new StringBuilder(1024);
        int len = s.length();
        for (int i = 0; i < len; i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\':
                case '"':
                // Forward slashes are escaped too, so "a/b" becomes "a\/b"; this is valid JSON.
                case '/':
                    sb.append('\\').append(c);
                    break;
                case '\b':
                    sb.append("\\b");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\f':
                    sb.append("\\f");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                default:
                    if (c <= 0x1F) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }
}
