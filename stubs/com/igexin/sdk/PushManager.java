// Stand-in for Getui's push SDK entry (com.igexin.sdk, not served by any registry): initialize starts the
// app's Getui service, whose GTServiceManager registers the device (see com/a1328pay/standin/VendorPush.java).
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<? extends Service> userServiceClass) {
        context.startService(new Intent(context, userServiceClass));
    }
}
