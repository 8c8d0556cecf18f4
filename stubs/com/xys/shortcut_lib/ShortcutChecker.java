// Stand-in for ShortcutChecker of the launcher-shortcut library com.xys.shortcut_lib (not served by any
// registry): looks for a shortcut among those pinned through ShortcutManager (API 26+), or in the launcher's
// favorites table before that.
package com.xys.shortcut_lib;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

public final class ShortcutChecker {

    private static final String[] LAUNCHER_AUTHORITIES = {
            "com.android.launcher3.settings", "com.android.launcher2.settings", "com.android.launcher.settings"};

    private ShortcutChecker() {
    }

    /** Whether the launcher already holds a shortcut named label that starts intent. */
    public static boolean hasShortcut(Context context, String label, Intent intent) {
        if (Build.VERSION.SDK_INT >= 26) {
            ShortcutManager manager = context.getSystemService(ShortcutManager.class);
            if (manager == null) return false;
            for (ShortcutInfo info : manager.getPinnedShortcuts()) {
                if (info.getId().equals(idOf(label, intent))) return true;
            }
            return false;
        }
        for (String authority : LAUNCHER_AUTHORITIES) {
            Uri uri = Uri.parse("content://" + authority + "/favorites?notify=true");
            try (Cursor c = context.getContentResolver().query(uri, new String[]{"title"},
                    "title=? and intent=?", new String[]{label, intent.toUri(0)}, null)) {
                if (c != null) return c.getCount() > 0;
            } catch (RuntimeException e) {
                // no such launcher, or its favorites are not readable: try the next one
            }
        }
        return false;
    }

    /** The id one label and target get, so a pinned shortcut is found again by them. */
    static String idOf(String label, Intent intent) {
        return label + "|" + intent.toUri(0);
    }
}
