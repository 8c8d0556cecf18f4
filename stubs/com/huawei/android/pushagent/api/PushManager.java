// Stand-in for Huawei's push agent API (com.huawei.android.pushagent.api, not served by any registry):
// requestToken registers the device with Huawei push; enableReceiveNormalMsg switches the delivery of
// pass-through messages (see com/a1328pay/standin/VendorPush.java).
package com.huawei.android.pushagent.api;

import android.content.Context;

import com.a1328pay.standin.VendorPush;

public class PushManager {
    public static void requestToken(Context context) {
        VendorPush.register(context, "HUAWEI");
    }

    public static void enableReceiveNormalMsg(Context context, boolean enable) {
        VendorPush.setEnabled("HUAWEI", enable);
    }
}
