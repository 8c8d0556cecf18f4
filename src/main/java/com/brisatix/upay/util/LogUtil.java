package com.brisatix.upay.util;

import android.util.Log;

import com.brisatix.upay.common.DebugConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * The SDK's log, written only while DebugConfig is on: to logcat, and by saveLog also to a file a
 * day in the log directory (UpayTask sets it), which NetworkManager.uploadLog can send.
 */
public class LogUtil {
	private static final String TAG = "upay";
	private static File logDir;

	public static void setLogDir(File dir) {
		logDir = dir;
	}

	public static void d(String msg) {
		if (DebugConfig.isDebug()) {
			Log.d(TAG, msg);
		}
	}

	public static synchronized void saveLog(String msg) {
		if (!DebugConfig.isDebug() || logDir == null || (!logDir.isDirectory() && !logDir.mkdirs())) {
			return;
		}
		File file = new File(logDir, DateUtil.formatSystemDate("yyyy-MM-dd") + ".log");
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8")) {
			out.write(DateUtil.formatSystemDate("HH:mm:ss.SSS ") + msg + "\n");
		} catch (IOException e) {
			Log.w(TAG, "log not saved", e);
		}
	}
}
