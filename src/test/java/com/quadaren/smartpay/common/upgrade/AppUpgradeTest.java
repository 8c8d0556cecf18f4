package com.quadaren.smartpay.common.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.TextView;

import com.a1328pay.standin.StandInServer;
import com.quadaren.smartpay.StorageUtil;
import com.quadaren.smartpay.entity2.SettingsPreferences;
import com.quadaren.smartpay.ui.home.StandInLogin;
import com.quadaren.smartpay.ui.main.MainActivity;
import com.quadaren.smartpay.ui.my.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * The app upgrade that MainActivity checks for: a newer published version is offered, a declined
 * forced one logs out, and the installer is started from the download service.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpgradeTest {

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.state().reset();
        StandInLogin.ownerAtStore(0);
    }

    @Test
    public void declinedForcedUpdateLogsOut() throws Exception {
        StandInServer.state().publishAppVersion("2.0.32", true, "修复问题", new byte[]{1, 2, 3});
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog dialog = awaitDialog();
        assertEquals("修复问题", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SettingsPreferences.getInstance().isLogin());
    }

    @Test
    public void versionsCompareAsNumbers() {
        assertTrue(AppUpgradeManager.isNewer("2.0.32", "2.0.31"));
        assertFalse(AppUpgradeManager.isNewer("2.0.4", "2.0.31"));
        assertTrue(AppUpgradeManager.isNewer("2.1", "2.0.31"));
    }

    @Test
    public void installerStartsFromTheServiceInItsOwnTask() throws Exception {
        // FileProvider keeps each authority's roots for the process; an earlier test's are in its own data dir
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        File apk = new File(StorageUtil.getRootPath(RuntimeEnvironment.getApplication()) + "/apk/2.0.32.apk");
        apk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[]{1, 2, 3});
        }
        ServiceController<AppUpgradeService> service = Robolectric.buildService(AppUpgradeService.class).create();
        service.get().installApk(apk);

        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    private static AlertDialog awaitDialog() {
        Screens.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
