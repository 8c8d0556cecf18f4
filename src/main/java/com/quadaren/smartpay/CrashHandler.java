/*
 * Installs itself as the process-wide handler for uncaught exceptions and writes a crash report
 * file before the process ends. init must run first: it stores the context, derives the log
 * directory and keeps the previous default handler. On a crash it gathers the app version and the
 * static fields of Build and Build.VERSION into deviceInfo. It then writes those pairs plus the
 * stack traces to a timestamped file under logDir, and hands off to the previous handler or kills
 * the process itself. Access goes through a lazily created singleton.
 */
package com.quadaren.smartpay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;

public class CrashHandler implements Thread.UncaughtExceptionHandler
{

    /** 系统默认的UncaughtException处理类 */
    private Thread.UncaughtExceptionHandler defaultHandler;

    /** context */
    private Context context;

    /** 保存设备信息和错误信息 */
    private Map<String, String> deviceInfo = new HashMap<>();

    /** 异常时间格式化 */
    @SuppressLint("SimpleDateFormat")
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    private final String logTag = CrashHandler.class.getSimpleName();

    /**
     * Assigned in init from StorageUtil's root path plus /log; saveCrashLog creates the directory
     * before each write.
     */
    private String logDir;


    /** 单例模式 */
    private CrashHandler(){}
    /**
     * Holder idiom: the JVM initializes this class, and so INSTANCE, only on the first getInstance
     * call, which gives lazy and thread-safe creation without locking.
     */
    private static class SingletonHolder {
        private static final CrashHandler INSTANCE = new CrashHandler();
    }
    public static CrashHandler getInstance(){
        return SingletonHolder.INSTANCE;
    }
    


    /** 初始化
     * @param ctx
     */
    public void init(Context ctx){
        context = ctx;

        logDir = StorageUtil.getRootPath(context) + "/log";
        // Must be read before the next line replaces it. Otherwise the link to the earlier handler
        // is lost and uncaughtException always takes its own kill path.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();      // 获取系统默认的UncaughtException处理器
        Thread.setDefaultUncaughtExceptionHandler(this);            // 设置该CrashHandler为程序的默认处理器
    }


    /** 当UncaughtException发生时会转入该重写的方法来处理
     * @param thread
     * @param ex
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The report is written first because both branches below end the process.
        handleException(ex);

        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);      // 如果系统提供了默认的异常处理器，则交给系统去结束程序，否则就由自己结束自己
        } else {
            // Without an earlier handler the process is ended here directly: a three-second wait,
            // then killProcess on its own pid, with System.exit(1) after it.
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Log.e(logTag, "error : ", e);
            }

            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }



    /**
     * 自定义错误处理,收集错误信息并保存日志文件
     * @param ex 异常
     * @return    如果处理了该异常信息返回true,否则false
     */
    private boolean handleException(Throwable ex) {
        // A null throwable skips the report; uncaughtException ignores the return value and still
        // passes the null on.
        if (ex == null) {
            return false;
        }
        collectDeviceInfo(context);         // 收集设备参数信息
        saveCrashLog(ex);                   // 保存日志文件
        return true;
    }


    /** 收集设备信息 */
    public void collectDeviceInfo(Context ctx) {
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // versionName may be absent, so it is stored as the text "null" rather than a null
                // entry.
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(logTag, "an error occured when collect package info", e);
        }

        // Reflects over every declared field of Build and Build.VERSION, merged into one array,
        // and reads each statically with get(null).
        Field[] fields = ArrayUtils.addAll(Build.class.getDeclaredFields(),
                Build.VERSION.class.getDeclaredFields());

        for (Field field : fields) {
            // The try is per field, so a field that cannot be read or has a null value (toString
            // then throws) is logged and skipped while the rest are still collected.
            try {
                field.setAccessible(true);
                deviceInfo.put(field.getName(), field.get(null).toString());
                Log.d(logTag, field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                Log.e(logTag, "an error occured when collect crash info", e);
            }
        }
    }


    /** 保存错误信息到文件中 */
    private String saveCrashLog(Throwable ex) {

        StringBuffer sb = new StringBuffer();
        // deviceInfo is a HashMap, so the key=value lines come out in no fixed order. Entries stay
        // in the singleton, and a later collection overwrites matching keys.
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key + "=" + value + "\n");
        }

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);

        // Each cause in the chain is printed again as its own full trace after the top-level
        // trace.
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        sb.append(result);
        try {
            long timestamp = System.currentTimeMillis();
            String time = dateFormat.format(new Date());
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            String packageName = packageInfo.packageName;

            // The millisecond stamp keeps two crashes within the same second from sharing a file
            // name.
            String fileName = "/crash-" + packageName + "-" + time + "-" + timestamp + ".log";
            // When storage is unavailable nothing is written, but the file name is still returned.
            if(StorageUtil.isStorageAvailable()){
                StorageUtil.createDir(logDir);
                try (FileOutputStream fos = new FileOutputStream(logDir + fileName)) {
                    fos.write(sb.toString().getBytes());
                }
            }
            return fileName;
        } catch (Exception e) {
            Log.e(logTag, "an error occured while writing file...", e);
        }
        // Null comes back only when looking up the package or writing the file throws.
        return null;
    }





}
