package com.quadaren.smartpay;

import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.LogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.Printer;

public class LoggerUtil
{

    /**
     * This flag only gates logWithCaller; the ReleaseLog forwards below do not check it.
     */
    private static boolean enabled;

    private static String TAG = "LoggerUtil";


    /**
     * 是否显示日志
     * @param enable 是否显示日志,true为显示，false为隐藏
     */
    public static void setEnabled(boolean enable) {

        enabled = enable;
        // Each call with true adds another adapter. False only clears the flag and leaves any
        // adapters already added in place.
        if (enable) {
            Logger.addLogAdapter(new AndroidLogAdapter());      // 添加日志适配器
        }
    }


    /**
     * Add a log adapter
     *
     * @param adapter a log Adapter
     */
    public static void addAdapter(LogAdapter adapter) {
        Logger.addLogAdapter(adapter);
    }


    /**
     * Remove all log adapters.
     */
    public static void clearAdapters() {
        Logger.clearLogAdapters();
    }

    /**
     * Returns a logger for the given tag.
     */
    public static Printer getTagLogger(String tag) {
        return Logger.t(tag);
    }


    public static void log(int priority, String tag, String message, Throwable throwable) {
        Logger.log(priority, tag, message, throwable);
    }


    public static void logDefault(String message, Object... args) {
        Logger.d(message, args);
    }

    public static void logObject(Object object) {
        Logger.d(object);
    }

    public static void logWithoutTag(String message, Object... args) {
        // Goes through logException with a null throwable.
        Logger.e(null, message, args);
    }




    /**
     * Logs an exception
     *
     * @param throwable  exception to be logged
     * @param message    message to be logged
     * @param args       arguments used in message (optional)
     */
    public static void logException(Throwable throwable, String message, Object... args) {
        Logger.e(throwable, message, args);
    }

    /**
     * @param message message to be logged
     * @param args    arguments used in message (optional)
     */
    public static void warn(String message, Object... args) {
        Logger.w(message, args);
    }

    /**
     * @param message message to be logged
     * @param args    arguments used in message (optional)
     */
    public static void debug(String message, Object... args) {
        Logger.d(message, args);
    }

    /**
     * @param message message to be logged
     * @param args    arguments used in message (optional)
     */
    public static void error(String message, Object... args) {
        Logger.e(message, args);
    }

    /**
     * @param message message to be logged
     * @param args    arguments used in message (optional)
     */
    public static void info(String message, Object... args) {
        Logger.i(message, args);
    }

    /**
     * It is used for json pretty print
     *
     * @param jsonContent json string
     */
    public static void json(String jsonContent) {
        Logger.json(jsonContent);
    }

    /**
     * It is used for xml pretty print
     *
     * @param xmlContent xml string
     */
    public static void xml(String xmlContent) {
        Logger.xml(xmlContent);
    }


    public static void logWithCaller(String tag, String msg) {
        // Nothing is logged while disabled or for an empty message. An empty tag falls back to
        // TAG.
        if (!enabled || TextUtils.isEmpty(msg)) {
            return;
        }
        if (TextUtils.isEmpty(tag)) {
            tag = TAG;
        }
        // Finds the first frame whose method is named showLog and treats the frame after it as the
        // caller. That caller's class, method and line are appended to the message. If no such
        // frame exists, the message is logged plain.
        StackTraceElement[] stacks = Thread.currentThread().getStackTrace();
        int index = -1;
        for (int i = 0; i < stacks.length; i++) {
            if (stacks[i].getMethodName().compareTo("showLog") == 0) {
                index = i + 1;
                break;
            }
        }
        if (index >= 0) {
            String callerName = stacks[index].getClassName();
            // Keeps only the simple class name; nested classes keep their $ part, e.g. a.b.Foo$Bar
            // -> Foo$Bar.
            callerName = callerName.substring(callerName.lastIndexOf(".") + 1);
            Log.i(tag, msg + "\n  ---->at " + callerName + "." + stacks[index].getMethodName()
                    + "(" + callerName + ".java" + ":" + stacks[index].getLineNumber() + ")");
        } else {
            Log.i(tag, msg);
        }
    }


}
