/*
 * Bridge handler that reads "phone" from the JS arguments (optString gives "" when it is absent)
 * and passes it to PhoneUtils.callPhone with the activity on top of ActivityStack. The callback is
 * never invoked.
 */
package com.quadaren.smartpay.plugin;

import android.content.Context;
import android.webkit.WebView;

import com.quadaren.smartpay.JsCallback;
import com.quadaren.smartpay.JsPlugin;
import com.quadaren.smartpay.PhoneUtils;
import com.quadaren.util.app.ActivityStack;

import org.json.JSONObject;

public class PhonePlugin implements JsPlugin {
    public static void callPhone(final WebView webView, JSONObject args, final JsCallback callback) {
        Context context = webView.getContext();

        String phone = args.optString("phone");

        PhoneUtils.callPhone(ActivityStack.getInstance().currentActivity(), phone);
    }
}
