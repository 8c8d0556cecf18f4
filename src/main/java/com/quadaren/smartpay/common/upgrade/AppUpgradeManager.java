/*
 * Checks a server for a newer app build and walks the user through downloading and installing it.
 * checkUpdate limits how often automatic checks run, and requestUpdateInfo sends the built-in
 * version. The response sets mustUpdate and downloadUrl, which the dialogs and startDownload read
 * later. When mustUpdate is set, the download runs through a bound AppUpgradeService: this class,
 * as the ServiceConnection, receives the binder and turns the service's callbacks into its own
 * progress, install and retry dialogs. Otherwise the service is only started and shows
 * notifications itself. Declining any dialog while mustUpdate is set logs the session out.
 */
package com.quadaren.smartpay.common.upgrade;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.a1328pay.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.quadaren.smartpay.CommonRepository;
import com.quadaren.smartpay.DialogActionListener;
import com.quadaren.smartpay.DialogBuilder;
import com.quadaren.smartpay.PreferencesHelper;
import com.quadaren.smartpay.ToastUtil2;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.common.CommonConstants;
import com.quadaren.smartpay.common.SessionManager;
import com.quadaren.smartpay.entity2.request.CheckAppUpdateRequest;
import com.quadaren.smartpay.entity2.response.CheckAppUpdateEntity;
import com.quadaren.smartpay.http2.BaseObserver;

import java.io.File;

public class AppUpgradeManager implements ServiceConnection {
    public static final String KEY_UPGRADE_VERSION = "KEY_UPGRADE_VERSION";
    /**
     * Preference key for the time, in milliseconds, when an update was last offered; 0 means none
     * is recorded.
     */
    private static final String KEY_SHOW_UPGRADE_TIME = "KEY_SHOW_UPGRADE_TIME";
    /** The version of this build, which the server's latest is compared with. */
    private static final String APP_VERSION = "2.0.31";

    private FragmentActivity activity;
    /**
     * Holds a dialog that is created on the first download and reused on later ones.
     */
    private DownloadProgressDialog progressDialog = new DownloadProgressDialog();
    private AppUpgradeService upgradeService;
    /**
     * Copied from the last response that offered an update; it decides between binding and
     * starting the service, and whether declining a dialog logs out.
     */
    private boolean mustUpdate;
    /**
     * Empty until a response offers an update; passed on to the service unchanged.
     */
    private String downloadUrl = "";
    private String pendingVersion = "";


    private class DownloadProgressDialog {
        private Dialog dialog;

        /**
         * The first call builds a progress dialog that the user cannot dismiss; later calls show
         * the same dialog again, keeping its old progress until onDownloadStart resets it to 0.
         */
        private void showDownloadDialog() {
            if (dialog == null) {
                dialog = DialogBuilder.buildProgressDialog(String.format(activity.getString(R.string.downloading_hema),"示例钱包"), true)
                        .setCancelable(false, false)
                        .show();
            } else {
                VdsAgent.showDialog(dialog);
            }
        }

        /**
         * The maximum is fixed at 100, so percent is read as 0 to 100.
         */
        private void updateDownloadProgress(int percent) {
            DialogBuilder.updateProgress(dialog, percent, 100, "", true);
        }
    }

    public AppUpgradeManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing off the main thread. An automatic check (showToast false) is skipped when an
     * update was offered less than 15 whole minutes ago. For example, 899,999 ms since the offer
     * gives 14 minutes and returns; 900,000 ms gives 15 and goes on. A manual check always asks
     * the server.
     */
    public void checkUpdate(boolean showToast) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            if (!showToast) {
                 // A selected index of -1 clears the stored time, so the 15-minute limit does not
                 // apply to this check.
                 if (ApplicationEx.getInstance().getSelectedIndex() == -1) {
                    PreferencesHelper.getInstance().putLong(KEY_SHOW_UPGRADE_TIME, 0L);
                }
                long lastTimeInMills = PreferencesHelper.getInstance().getLong(KEY_SHOW_UPGRADE_TIME, 0L);
                // 0 means no offer has been recorded yet, so the check goes ahead.
                if (lastTimeInMills != 0) {
                    if ((System.currentTimeMillis() - lastTimeInMills) / 1000 / 60 < 15) {
                        return;
                    }
                }
            }
            requestUpdateInfo(showToast);
        }
    }

    private void requestUpdateInfo(final boolean showToast) {
        CheckAppUpdateRequest checkRequest = new CheckAppUpdateRequest();
        checkRequest.setPlatform(CommonConstants.payChannelCodeFromKey("shandongbawo"));
        checkRequest.setApp_version(APP_VERSION);

        // Only a successful response leads to any action; a failed request shows nothing to the
        // user.
        CommonRepository.getInstance().checkAppVersion(checkRequest, new BaseObserver<CheckAppUpdateEntity>() {
            @Override
            protected void onResponse(CheckAppUpdateEntity data) {
                handleUpdateInfo(data);
            }

            @Override
            protected void onFailure(Throwable throwable, String code) {

            }

            protected void handleUpdateInfo(CheckAppUpdateEntity response) {
                // Acts only when is_need_update is 1. Otherwise a manual check toasts that the app
                // is current, and an automatic check stays silent.
                if (response != null && response.getIs_need_update() == 1) {
                    mustUpdate = response.getMust_up() == 1;
                    downloadUrl = response.getUpdate_url();
                     // Records index 14 and the offer time, so automatic checks in the next 15
                     // minutes are skipped even if isNewer then suppresses the dialog.
                     ApplicationEx.getInstance().setSelectedIndex(14);
                    PreferencesHelper.getInstance().putLong(KEY_SHOW_UPGRADE_TIME, System.currentTimeMillis());
                    // The dialog appears only when the server's version is strictly newer than
                    // APP_VERSION; an equal or older version passes without a prompt.
                    if (isNewer(response.getApp_version(), APP_VERSION)) {
                        showUpdateDialog(response.getDesc_title(), response.getClient_dsc());
                    }
                } else if (showToast){
                    ToastUtil2.show("已是最新版本");
                }
            }
        }
        );
    }

    /**
     * Whether version a is newer than b, compared number by number: "2.0.31" is newer than "2.0.4",
     * "2.1" than "2.0.9". A part that is no number counts as 0.
     */
    static boolean isNewer(String a, String b) {
        // A null a yields no parts, so all its parts count as 0 and it can never be newer than a b
        // such as "2.0.31". b must not be null.
        String[] x = a == null ? new String[0] : a.split("\\."), y = b.split("\\.");
        // Missing trailing parts count as 0, so "2.0" and "2.0.0" compare equal and the method
        // returns false.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? parsePart(x[i]) : 0, q = i < y.length ? parsePart(y[i]) : 0;
            // The first part that differs decides. For "2.0.31" against "2.0.4", the parts 2 and 0
            // match, then 31 > 4 gives true.
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }

    private static long parsePart(String part) {
        try {
            // Trimming lets " 5" read as 5. A value too large for a long also throws
            // NumberFormatException and so counts as 0.
            return Long.parseLong(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void showUpdateDialog(String title, String message) {
        // The first button ("next time") logs out only for a mandatory update and otherwise just
        // closes; the second starts the download.
        DialogActionListener listener = new DialogActionListener() {
            @Override
            public void onFirst() {
                if (mustUpdate)
                    SessionManager.getInstance().logout2();
            }

            @Override
            public void onSecond() {
                startDownload();
            }
        };
        DialogBuilder.confirm(title, message, listener)
                .setButtons(activity.getString(R.string.next_time), activity.getString(R.string.upgrade))
                .show();
    }

    private void startDownload() {
        Log.d("checkUpdate", "Download APK clientUrl    ：" + downloadUrl);

        Intent intent = new Intent(activity, AppUpgradeService.class);
        intent.putExtra(AppUpgradeService.EXTRA_URL, downloadUrl);
        // Binding lets onServiceConnected attach a listener so that progress appears in this
        // activity's dialogs; BIND_AUTO_CREATE creates the service if it is not running. An
        // optional update starts the service with the URL extra and leaves feedback to its
        // notifications.
        if (mustUpdate) {
            activity.bindService(intent, this, Context.BIND_AUTO_CREATE);
        } else {
            activity.startService(intent);
        }
    }


    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The listener is set before startDownload, so every event, including onFinish, reaches
        // this manager instead of becoming a notification.
        upgradeService = ((AppUpgradeService.UpgradeBinder) service).getService();
        upgradeService.setListener(new AppUpgradeService.UpgradeListener() {

            @Override
            public void onDownloadStart() {
                progressDialog.showDownloadDialog();
                // 刷新百分比
                progressDialog.updateDownloadProgress(0);
            }

            @Override
            public void onDownloadProgress(int percent) {
                progressDialog.updateDownloadProgress(percent);
            }

            @Override
            public void onDownloadComplete(File file) {
                // Dismisses the dialog that onDownloadStart created for this download.
                progressDialog.dialog.dismiss();
                showInstallDialog(file);
            }

            @Override
            public void onDownloadFail() {
                progressDialog.dialog.dismiss();
                showRetryDialog();
            }

            @Override
            public void onFinish() {
                // The service calls onFinish in place of stopSelf when a listener is set, so
                // unbinding here is what lets it stop.
                activity.unbindService(AppUpgradeManager.this);
            }
        });
        // Starts the download directly, not through onStartCommand, so the service's running-state
        // check is not applied on this path.
        upgradeService.startDownload(downloadUrl);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Called only when the service's process ends unexpectedly, not when unbindService is
        // called.
        upgradeService = null;
    }

    private void showInstallDialog(final File file) {
        DialogActionListener listener = new DialogActionListener() {
            @Override
            public void onFirst() {
                if (mustUpdate)
                    SessionManager.getInstance().logout2();
            }

            @Override
            public void onSecond() {
                // Asks the bound service to open the system installer for the verified file.
                upgradeService.installApk(file);
            }
        };
        DialogBuilder.confirm(String.format(activity.getString(R.string.upgrade_hema),"示例钱包"),
                String.format(activity.getString(R.string.download_hema_complete_prompt),"示例钱包"), listener)
                .setButtons(activity.getString(R.string.cancel), activity.getString(R.string.sure))
                .show();
    }

    private void showRetryDialog() {
        DialogActionListener listener = new DialogActionListener() {
            @Override
            public void onFirst() {
                if (mustUpdate)
                    SessionManager.getInstance().logout2();
            }

            @Override
            public void onSecond() {
                // A retry reruns startDownload, which binds again because this dialog only appears
                // on the mandatory path, and restarts the download from onServiceConnected.
                startDownload();
            }
        };
        DialogBuilder.confirm(String.format(activity.getString(R.string.upgrade_hema),"示例钱包"),
                String.format(activity.getString(R.string.download_hema_fail),"示例钱包"), listener)
                .setButtons(activity.getString(R.string.cancel), activity.getString(R.string.retry))
                .show();
    }
}
