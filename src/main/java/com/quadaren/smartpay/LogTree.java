/*
 * Timber tree that forwards only warning and error entries carrying a throwable to AppLogger,
 * which still applies its own enabled flag. Warnings lose the throwable because AppLogger.warn
 * takes none.
 */
package com.quadaren.smartpay;

import android.util.Log;

import timber.log.Timber;

public class LogTree extends Timber.Tree
{

    @Override
    protected void log(int priority, String tag, @android.support.annotation.NonNull String message, Throwable t) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG) {
            return;
        } else if (t == null) {
            return;
        }
        if (priority == Log.ERROR) {
            AppLogger.error(tag, message, t);
        } else if (priority == Log.WARN) {
            AppLogger.warn(tag, message);
        }
    }


}
