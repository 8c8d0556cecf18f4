/*
 * Downloads an APK into an "apk" directory under the app's storage root, checks that it is signed
 * like the installed app, and opens the system installer. A download starts either from
 * onStartCommand or from a bound client calling startDownload. The download callback moves state
 * through start and progress to success or fail. Each show*Notification method and finishService
 * first checks listener. When a bound client has set one, events go to it and the client ends the
 * session by unbinding. Otherwise the service posts its own notifications under one id and stops
 * itself.
 */
package com.quadaren.smartpay.common.upgrade;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.a1328pay.R;
import com.quadaren.smartpay.FileDownloadCallback;
import com.quadaren.smartpay.FileDownloader;
import com.quadaren.smartpay.StorageUtil;
import com.brisatix.upay.util.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;

import okhttp3.ResponseBody;

public class AppUpgradeService extends Service {
    public static final String EXTRA_URL = "url";
    /**
     * One id for every stage, so each notification replaces the previous one.
     */
    private static final int NOTIFICATION_ID = 99;

    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private UpgradeListener listener;
    /**
     * null before the first download; only start and progress block a new download in
     * onStartCommand.
     */
    private DownloadState state = null;

    private UpgradeBinder binder = new UpgradeBinder();

    public interface UpgradeListener {
        void onDownloadStart();

        void onDownloadProgress(int percent);

        void onDownloadComplete(File file);

        void onDownloadFail();

        void onFinish();
    }

    public void setListener(UpgradeListener listener) {
        this.listener = listener;
    }

    /**
     * Hands bound clients this service instance directly, so their calls run in the same process.
     */
    public class UpgradeBinder extends Binder {
        public AppUpgradeService getService() {
            return AppUpgradeService.this; // 返回 服务
        }
    }

    private enum DownloadState {
        start, progress, success, fail
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent.getStringExtra(EXTRA_URL);
        // An empty URL, or a download still in start or progress, returns START_NOT_STICKY and
        // does nothing. After a download starts, START_REDELIVER_INTENT asks the system to deliver
        // the intent again if the process is killed before the service stops.
        if (!TextUtils.isEmpty(url) && state != DownloadState.start && state != DownloadState.progress) {
            startDownload(url);
            return START_REDELIVER_INTENT;
        }
        return START_NOT_STICKY;
    }


    public void startDownload(String url) {
        final String dirPath = StorageUtil.getRootPath(this) + File.separator + "apk";
        // lastIndexOf keeps the leading slash, so a URL ending in /files/app.apk gives "/app.apk",
        // which File resolves inside dirPath.
        final String fileName = url.substring(url.lastIndexOf("/"));
        Log.e("AppUpgradeService","load: " + dirPath.toString());
        // Canonical paths resolve ".." and links, so a name like "/../x.apk" lands outside dirPath
        // and fails before any network request.
        if (!isInsideDirectory(new File(dirPath), new File(dirPath, fileName))) {
            state = DownloadState.fail;
            finishService();
            return;
        }
        FileDownloadCallback<ResponseBody> downloadCallback = new FileDownloadCallback<ResponseBody>(dirPath,fileName) {
            // pendingBytes counts bytes read since the last shown update; lastBytes holds
            // bytesRead from the previous callback.
            private int pendingBytes;
            private long lastBytes;

            @Override
            public void onDownloaded(ResponseBody responseBody) {
                ToastUtil.toast(AppUpgradeService.this, "下载文件成功");
            }

            @Override
            public void onStart() {
                state = DownloadState.start;
                showStartNotification();
            }

            @Override
            public void onProgress(long bytesRead, long contentLength) {
                state = DownloadState.progress;
                pendingBytes += (bytesRead - lastBytes);
                // An update is shown only when more than 1% of contentLength has built up. With
                // 1,000,000 total bytes, pendingBytes must pass 10,000.
                final float newProgress = Float.parseFloat(Integer.toString(pendingBytes));
                final float totalProgress = Float.parseFloat(Long.toString(contentLength));
                // 进度超过总进度 1% 时更新 Notification
                if (newProgress / totalProgress > 0.01) {
                    // The shown percent comes from the running total, not from pendingBytes. For
                    // example, 250,000 of 1,000,000 bytes gives 25, and pendingBytes then restarts
                    // at 0.
                    int progress = (int) (Float.parseFloat(Long.toString(bytesRead)) / contentLength * 100);
                    showProgressNotification(progress);
                    pendingBytes = 0;
                }
                lastBytes = bytesRead;
            }

            @Override
            public void onComplete() {
                File apkFile = new File(dirPath, fileName);
                // A file whose signatures differ from the installed app's is deleted and ends as a
                // failure, so it never reaches the installer.
                if (!hasSameSignature(apkFile)) {
                    apkFile.delete();
                    state = DownloadState.fail;
                    showFailNotification();
                    finishService();
                    return;
                }
                state = DownloadState.success;
                showCompleteNotification(apkFile);
                finishService();
            }

            @Override
            public void onError(Throwable throwable) {
                state = DownloadState.fail;
                showFailNotification();
                finishService();
            }
        };

        // The callback above receives each download event from FileDownloader.
        FileDownloader.getInstance().download(url,downloadCallback);
    }

    private static boolean isInsideDirectory(File dir, File file) {
        try {
            // An IOException while resolving paths counts as outside the directory.
            return dir.getCanonicalFile().equals(file.getCanonicalFile().getParentFile());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The archive must carry at least one signature, and the installed app's signatures, as a set
     * with order ignored, must equal the archive's exactly. A package lookup failure counts as a
     * mismatch.
     */
    private boolean hasSameSignature(File apkFile) {
        PackageManager pm = getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installedInfo.signatures != null
                    && new HashSet<>(Arrays.asList(installedInfo.signatures))
                    .equals(new HashSet<>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void showStartNotification() {
        if (listener != null) {
            listener.onDownloadStart();
            return;
        }
        // The builder and NotificationManager are created only here, on the path without a
        // listener; the progress, complete and fail notifications reuse them.
        if (notificationBuilder == null) {
            notificationBuilder = new NotificationCompat.Builder(this);
        }
        notificationBuilder.setOngoing(true)
                .setAutoCancel(false)
                .setTicker(String.format(getString(R.string.upgrade_hema),"示例钱包"))
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(String.format(getString(R.string.download_hema),"示例钱包"))
                .setContentText("")
                .setProgress(100, 0, true);

        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    private void showProgressNotification(int progress) {
        if (listener != null) {
            listener.onDownloadProgress(progress);
            return;
        }
        // Defaults of 0 turn off sound and vibration for the frequent progress updates.
        notificationBuilder
                .setDefaults(0)
                .setOngoing(true)
                .setAutoCancel(false)
                .setTicker(String.format(getString(R.string.upgrade_hema),"示例钱包"))
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(String.format(getString(R.string.downloading_hema),"示例钱包"))
                .setContentText(String.format(getString(R.string.downloading_progress),"示例钱包", progress) + "%")
                .setProgress(100, progress, false)
                .setContentInfo(progress + "%");

        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    private void showCompleteNotification(File file) {
        if (listener != null) {
            listener.onDownloadComplete(file);
            return;
        }

        // From API 24 on, the file is shared as a FileProvider content URI with read permission
        // granted; earlier versions use a plain file URI.
        Intent installApkIntent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) {
            installApkIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 7.0 及以上必须使用这种方式来获取 Uri
            Uri uri = FileProvider.getUriForFile(this, "com.a1328pay.fileprovider", file);
            installApkIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            installApkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installApkIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }

        // FLAG_UPDATE_CURRENT refreshes an existing PendingIntent with request code 0, and
        // FLAG_IMMUTABLE stops other apps from changing its intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                installApkIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        notificationBuilder
                .setDefaults(1)
                .setOngoing(false)
                .setAutoCancel(true)
                .setTicker(String.format(getString(R.string.download_hema_complete),"示例钱包"))
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(String.format(getString(R.string.download_hema_complete),"示例钱包"))
                .setContentText(String.format(getString(R.string.download_hema_complete_prompt),"示例钱包"))
                .setProgress(100, 100, false)
                .setContentInfo("100%")
                .setContentIntent(pendingIntent);

        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
        // Opens the installer right away; the notification stays so the user can tap it later, and
        // auto-cancel removes it after the tap.
        installApk(file);
    }

    private void showFailNotification() {
        if (listener != null) {
            listener.onDownloadFail();
            return;
        }
        notificationBuilder
                .setDefaults(1)
                .setOngoing(false)
                .setAutoCancel(true)
                .setTicker(String.format(getString(R.string.download_hema_fail),"示例钱包"))
                .setSmallIcon(android.R.drawable.stat_notify_error)
                .setContentTitle(String.format(getString(R.string.download_hema_fail),"示例钱包"))
                .setContentText(String.format(getString(R.string.download_hema_fail),"示例钱包"))
                .setProgress(100, 0, true)
                .setContentInfo("0%");
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    private void finishService() {
        // A listener means a client is bound, and it unbinds in onFinish; a started-only service
        // stops itself instead.
        if (listener != null) {
            listener.onFinish();
            return;
        }
        stopSelf();
    }


    /**
     * Opens the system installer for file. It is started from this Service, so it needs its own task
     * (FLAG_ACTIVITY_NEW_TASK) on every API level.
     */
    public void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 on, the read grant lets the installer open a content URI for a file in
            // this app's storage.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = FileProvider.getUriForFile(this, "com.a1328pay.fileprovider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }
}
