package com.quadaren.smartpay.ui.my.setting;

import static com.quadaren.smartpay.ui.my.Screens.startedIntent;
import static com.quadaren.smartpay.ui.my.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.widget.FrameLayout;

import com.a1328pay.R;
import com.quadaren.smartpay.ui.home.pay.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShortcutSettingTest {

    @Test
    public void notificationPayEntryOpensPay() {
        Application app = RuntimeEnvironment.getApplication();
        ShortcutSettingActivity setting = open(app);
        setting.findViewById(R.id.switch_notification).performClick();

        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(98);
        shown.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.ll_pay).performClick();
        Intent pay = startedIntent(PayActivity.class);
        assertEquals("pay", pay.getStringExtra("command"));
    }

    @Test
    public void tappingARowsRightTextAddsItsShortcut() {
        Application app = RuntimeEnvironment.getApplication();
        ShortcutSettingActivity setting = open(app);
        withText(setting.findViewById(R.id.shortcut_account_book), "添加到桌面").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals(app.getString(R.string.account_book), pinned.get(0).getShortLabel().toString());
    }

    private static ShortcutSettingActivity open(Application app) {
        shadowOf(app).grantPermissions("com.android.launcher.permission.INSTALL_SHORTCUT",
                "com.android.launcher.permission.UNINSTALL_SHORTCUT");
        return Robolectric.buildActivity(ShortcutSettingActivity.class).setup().get();
    }
}
