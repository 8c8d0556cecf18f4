package com.quadaren.service.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.SignalStrengthBuilder;

import java.util.Collections;

/** Started (twice, as repeated startService calls do), the service rates the signal the phone reports. */
@RunWith(RobolectricTestRunner.class)
public class SignalStrengthServiceTest {

    @Test
    public void ratesReportedGsmSignal() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        telephony.setNetworkType(TelephonyManager.NETWORK_TYPE_GPRS);

        SignalStrengthService service = Robolectric.buildService(SignalStrengthService.class)
                .create().startCommand(0, 1).startCommand(0, 2).get();
        // rssi -99 dBm is 7 ASU: the GSM bands make that level 2
        telephony.setSignalStrength(SignalStrengthBuilder.newBuilder()
                .setCellSignalStrengths(Collections.singletonList(CellSignalStrengthGsmBuilder.newBuilder().setRssi(-99).setBer(0).build()))
                .build());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, service.getLevel());
        assertEquals("网络一般", service.getSignalDescription());
    }
}
