package com.quadaren.service.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.quadaren.service.event.NetworkEvent;
import com.quadaren.smartpay.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/** A connectivity broadcast reaches the receiver, which posts the network now active on RxBus. */
@RunWith(RobolectricTestRunner.class)
public class NetWorkStateReceiverTest {

    @Test
    public void connectivityChangePostsNetworkType() {
        Application app = RuntimeEnvironment.getApplication();
        final List<String> types = new ArrayList<>();
        Disposable subscription = RxBus.getInstance().toObservable(NetworkEvent.class).subscribe(new Consumer<NetworkEvent>() {
            @Override
            public void accept(NetworkEvent event) {
                types.add(event.getNetworkType());
            }
        });
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        subscription.dispose();
        assertEquals(1, types.size());
        assertEquals("WIFI", types.get(0));
    }
}
