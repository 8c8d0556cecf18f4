// Stand-in for Xiaomi's push SDK entry (com.xiaomi.mipush.sdk, not served by any registry): registers the
// device with Xiaomi push (see com/a1328pay/standin/VendorPush.java).
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.a1328pay.standin.VendorPush;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
        VendorPush.register(context, "XIAOMI");
    }

    public static void unregisterPush(Context context) {
        VendorPush.unregister("XIAOMI");
    }
}
