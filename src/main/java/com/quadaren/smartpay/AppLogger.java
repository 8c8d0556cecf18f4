/*
 * Wraps android.util.Log behind one static switch. Every level method funnels into the private
 * log, which drops the call unless setEnabled(true) was called, then picks the Log method by level
 * constant. The one-argument overloads reuse the fixed tag. A second group keeps an HTTP log file
 * in the data directory from StorageUtil: append, read and clear all build the same path, and
 * appending resets the file once it passes 100 KB. IO failures in these three are printed and
 * swallowed.
 */
package com.quadaren.smartpay;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

public class AppLogger
{

    private static final String TAG = "bjp";

    /**
     * A plain static that starts false, so nothing reaches logcat until setEnabled(true) runs; the
     * value is shared by every caller in the process.
     */
    public static boolean enabled;      // 是否显示日志控制符

    private static final int LEVEL_VERBOSE = 0;
    private static final int LEVEL_DEBUG = 1;
    private static final int LEVEL_INFO = 2;
    private static final int LEVEL_WARN = 3;
    private static final int LEVEL_ERROR = 4;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static void error(String tag, String msg, Throwable e) {
        log(LEVEL_ERROR, tag, msg, e);
    }

    public static void error(String tag, String msg) {
        log(LEVEL_ERROR, tag, msg, null);
    }

    public static void error(String msg) {
        error(TAG, msg);
    }

    public static void verbose(String tag, String msg) {
        log(LEVEL_VERBOSE, tag, msg, null);
    }

    public static void verbose(String msg) {
        verbose(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        log(LEVEL_DEBUG, tag, msg, null);
    }

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void info(String tag, String msg) {
        log(LEVEL_INFO, tag, msg, null);
    }

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void warn(String tag, String msg) {
        log(LEVEL_WARN, tag, msg, null);
    }

    public static void warn(String msg) {
        warn(TAG, msg);
    }

    /**
     * Level values outside 0..4 match no case and are dropped silently. Only the error level
     * forwards the throwable, and no other public method passes one.
     */
    private static void log(int level, String tag, String msg, Throwable e) {
        if (!enabled) return;
        switch (level) {
            case LEVEL_VERBOSE:
                Log.v(tag, msg);
                break;
            case LEVEL_DEBUG:
                Log.d(tag, msg);
                break;
            case LEVEL_INFO:
                Log.i(tag, msg);
                break;
            case LEVEL_WARN:
                Log.w(tag, msg);
                break;
            case LEVEL_ERROR:
                if (e != null) {
                    Log.e(tag, msg, e);
                } else {
                    Log.e(tag, msg);
                }
                break;
        }
    }


    /**
     * 存储http日志
     * @param content  日志内容
     */
    public static void appendHttpLog(Context ctx, String content) {
        try {
            // The same file name is rebuilt in each of the three HTTP-log methods, so changing it
            // means changing all three.
            String filePath = StorageUtil.getDataDir(ctx) + "/httpLog.text";

            // 大于100KB则先删除日志文件
            double fileSize = FileSizeUtil.getFileSize(filePath, FileSizeUtil.UNIT_KB);
            // Size is checked before appending, so the file can pass 100 KB by one entry before it
            // is reset: 99.5 KB plus a 2 KB entry leaves 101.5 KB, and the next call deletes it
            // before writing. A missing file is created empty by getFileSize and reports 0.
            if (fileSize > 100L) {
                StorageUtil.deleteFile(filePath);
            }
            StorageUtil.appendFile(content, filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public static String readHttpLog(Context ctx) {
        // Returned unchanged when the read throws.
        String httpLog = "";
        try {
            String filePath = StorageUtil.getDataDir(ctx) + "/httpLog.text";
            httpLog = StorageUtil.readFile(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return httpLog;
    }



    public static void clearHttpLog(Context ctx) {
        try {
            String filePath = StorageUtil.getDataDir(ctx) + "/httpLog.text";
            // Clears by writing empty content to the path rather than deleting the file.
            StorageUtil.writeFile("", filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

}
