// Stand-in for ShortcutCreator of the launcher-shortcut library com.xys.shortcut_lib (not served by any
// registry): pins a launcher shortcut through ShortcutManager (API 26+), or asks the launcher with the
// INSTALL_SHORTCUT broadcast before that.
package com.xys.shortcut_lib;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

public final class ShortcutCreator {

    private ShortcutCreator() {
    }

    /** Adds a shortcut named label that starts actionIntent; duplicate lets the old launchers add a second one. */
    public static void addShortcut(Context context, String label, int iconRes, Intent actionIntent, boolean duplicate) {
        if (Build.VERSION.SDK_INT >= 26) {
            ShortcutManager manager = context.getSystemService(ShortcutManager.class);
            if (manager == null || !manager.isRequestPinShortcutSupported()) return;
            ShortcutInfo info = new ShortcutInfo.Builder(context, ShortcutChecker.idOf(label, actionIntent))
                    .setShortLabel(label)
                    .setIcon(Icon.createWithResource(context, iconRes))
                    .setIntent(actionIntent)
                    .build();
            manager.requestPinShortcut(info, null);
            return;
        }
        Intent add = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        add.putExtra("duplicate", duplicate);
        add.putExtra(Intent.EXTRA_SHORTCUT_NAME, label);
        add.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context, iconRes));
        add.putExtra(Intent.EXTRA_SHORTCUT_INTENT, actionIntent);
        context.sendBroadcast(add);
    }
}
