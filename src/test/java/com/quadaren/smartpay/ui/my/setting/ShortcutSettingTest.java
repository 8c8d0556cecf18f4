package com.quadaren.smartpay.ui.my.setting;

import static com.quadaren.smartpay.ui.my.Screens.startedIntent;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import com.a1328pay.R;
import com.quadaren.smartpay.ui.home.pay.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShortcutSettingTest {

    @Test
    public void notificationPayEntryOpensPay() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("com.android.launcher.permission.INSTALL_SHORTCUT",
                "com.android.launcher.permission.UNINSTALL_SHORTCUT");
        ShortcutSettingActivity setting = Robolectric.buildActivity(ShortcutSettingActivity.class).setup().get();
        setting.findViewById(R.id.switch_notification).performClick();

        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(98);
        shown.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.ll_pay).performClick();
        Intent pay = startedIntent(PayActivity.class);
        assertEquals("pay", pay.getStringExtra("command"));
    }
}
