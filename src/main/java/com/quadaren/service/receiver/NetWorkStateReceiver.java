/*
 * Broadcast receiver that, on each broadcast it gets, logs a message and posts a NetworkEvent
 * holding the network type that DeviceInfo reads from the given context to the shared RxBus
 * instance.
 */
package com.quadaren.service.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quadaren.service.event.NetworkEvent;
import com.quadaren.smartpay.RxBus;
import com.quadaren.util.app.DeviceInfo;

public class NetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("NetWorkStateReceiver","网络状态发生变化");
        RxBus.getInstance().post(new NetworkEvent(DeviceInfo.getNetworkType(context)));
    }
}
