/*
 * Builds JavaScript calls that report header events back to the page in a WebView. A status,
 * optional Header data and an optional error are wrapped in a CallBackEntity and serialized to
 * JSON by GsonUtil. The JSON becomes the single argument of one of four HemaJSBridge functions,
 * chosen by HeaderType. The script is then posted to a main-looper handler, where it runs through
 * evaluateJavascript on KitKat and later, or through loadUrl on older releases.
 */
package com.quadaren.smartpay.plugin;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

import com.quadaren.smartpay.GsonUtil;
import com.quadaren.smartpay.JsPlugin;
import com.quadaren.smartpay.entity.plugin.CallBackEntity;
import com.quadaren.smartpay.entity.plugin.Header;
import com.brisatix.upay.util.StringUtil;

public class HeaderPlugin implements JsPlugin {

    private final static String CALLBACK_LEFT_JS_FORMAT    = "javascript:HemaJSBridge.headerLeft(%s);";
    private final static String CALLBACK_CENTER_JS_FORMAT  = "javascript:HemaJSBridge.headerCenter(%s);";
    private final static String CALLBACK_RIGHT_JS_FORMAT   = "javascript:HemaJSBridge.headerRight(%s);";
    private final static String CALLBACK_SUC_JS_FORMAT  = "javascript:HemaJSBridge.callback(%s);";

    /**
     * Bound to the main looper, so scripts posted from any thread run on the UI thread, where
     * WebView calls must be made.
     */
    private static Handler mHandler =new Handler(Looper.getMainLooper());

    private static void execJavascript(WebView webView, String execJs) {
        Log.e("hema", execJs);
        // A null WebView drops the script after it has been logged, so nothing is posted.
        if(webView == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
        // evaluateJavascript exists only from API 19; older releases run the same "javascript:"
        // string as a URL through loadUrl.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(execJs, null);
        } else {
            webView.loadUrl(execJs);
        }
            }
        });
    }

    public static void execJavascript(WebView webView, HeaderType type, int status, Header data) {
        // Convenience overload that passes a null error, so the error field is left unset.
        execJavascript(webView, type, status, data, null);
    }

    public static void execJavascript(WebView webView, HeaderType type, int status, Header data, String error) {
        CallBackEntity<Header> callBackEntity = new CallBackEntity<>();

        callBackEntity.setStatus(status);
        callBackEntity.setData(data);
        // The error is set only when the string is non-empty, so a null or empty error leaves that
        // field out of the callback entity.
        if (StringUtil.isNotEmpty(error)) {
            callBackEntity.setError(error);
        }

        String json = GsonUtil.toJson3(callBackEntity);
        String execJs = "";
        // Each HeaderType picks its own bridge function; for example, RIGHT with status 0 yields
        // "javascript:HemaJSBridge.headerRight({...});" with the serialized entity inside the
        // parentheses.
        switch (type) {
            case LEFT:
                execJs = String.format(CALLBACK_LEFT_JS_FORMAT, json);
                break;
            case CENTER:
                execJs = String.format(CALLBACK_CENTER_JS_FORMAT, json);
                break;
            case RIGHT:
                execJs = String.format(CALLBACK_RIGHT_JS_FORMAT, json);
                break;
            case CALLBACK:
                execJs = String.format(CALLBACK_SUC_JS_FORMAT, json);
                break;
            default:
                break;
        }
        execJavascript(webView, execJs);
    }

    public enum HeaderType {
        LEFT, CENTER, RIGHT, CALLBACK
    }
}
