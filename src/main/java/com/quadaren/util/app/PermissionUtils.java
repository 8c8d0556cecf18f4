/*
 * Runs runtime permission requests for an activity and reports the outcome to a
 * PermissionListener. requestPermissions keeps the request code and listener in static fields,
 * asks only for the permissions still denied, and may first pass them to a PermissionRequest hook
 * when a rationale should be shown. handlePermissionResult, called from the activity's result
 * callback, matches the code, clears the stored state and reports granted or denied. Because the
 * state is static, one request can be pending at a time. A separate helper builds a blocking
 * dialog that names the missing permissions and links to settings.
 */
package com.quadaren.util.app;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    public static final String EXTRA_PERMISSION = "com.quadaren.util.permission.extra_permission";
    public static final int REQUEST_CODE_SETTINGS = 800,/**定位/存储*/GROUP_LOCATION = 0,GROUP_STORAGE = 1;

    /**
     * -1 means no request is pending; a real request code is stored here until its result is
     * handled.
     */
    private static int requestCode = -1;

    /**
     * Listener of the pending request; a new requestPermissions call replaces it, so the earlier
     * caller is never called back.
     */
    private static PermissionListener listener;

    private final String TAG = PermissionUtils.class.getName();

    public static boolean hasMissingPermission(Context context, String... permissions) {
        // Before M, permissions are granted at install time, so nothing can be missing; an empty
        // array also yields false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        for (String permission : permissions) {
            if (isPermissionDenied(context, permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPermissionDenied(Context ctx, String permission) {
        return ContextCompat.checkSelfPermission(ctx, permission) == PackageManager.PERMISSION_DENIED;
    }

    public interface PermissionListener {

        void onPermissionGranted();

        void onPermissionDenied(String[] deniedPermissions);

    }

    /**
     * Hook for showing an explanation before the system prompt: start stores the arguments and
     * calls onPermissionsReady, and the subclass later calls requestPermissions to continue.
     */
    public abstract static class PermissionRequest {

        private Context context;

        private int requestCode;

        private String[] permissions;

        protected abstract void onPermissionsReady();

        /**
         * Must run before requestPermissions below, which reads these fields; context must be an
         * Activity for that cast to work.
         */
        void start(Context context, int requestCode, String[] permissions) {
            this.context = context;
            this.requestCode = requestCode;
            this.permissions = permissions;
            onPermissionsReady();
        }

        /**
         * The result reaches the activity with the stored requestCode, which matches the static
         * code, so handlePermissionResult still dispatches it.
         */
        @TargetApi(Build.VERSION_CODES.M)
        public void requestPermissions() {
            ((Activity) context).requestPermissions(permissions, requestCode);
        }

    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void requestPermissions(Context context, int requestCode, String[] permissions, PermissionListener listener) {
        requestPermissions(context, requestCode, permissions, listener, null);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void requestPermissions(Context context, int requestCode, String[] permissions,
            PermissionListener listener, PermissionRequest permissionSetter) {
        if (context instanceof Activity) {

            PermissionUtils.requestCode = requestCode;
            PermissionUtils.listener = listener;

            // Only permissions not yet granted are requested, e.g. asking for CAMERA and SEND_SMS
            // with CAMERA granted requests just SEND_SMS.
            String[] denied = filterDeniedPermissions(context, permissions);
            if (denied.length > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldShowRationale(context, denied) && permissionSetter != null) {
                    // The hook gets only the denied permissions and takes over; no system prompt
                    // appears until it calls requestPermissions.
                    permissionSetter.start(context, requestCode, denied);
                } else {
                    ((Activity) context).requestPermissions(denied, requestCode);
                }
            } else {
                // State is cleared before the callback so the listener may start a new request
                // without it being wiped.
                PermissionListener granted = PermissionUtils.listener;
                PermissionUtils.listener = null;
                PermissionUtils.requestCode = -1;
                if (granted != null) {
                    granted.onPermissionGranted();
                }
            }

        } else {

            throw new RuntimeException("Context must be an Activity");
        }

    }

    public static void handlePermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Results for other codes, or arriving with nothing pending, are ignored.
        if (PermissionUtils.requestCode != -1 && requestCode == PermissionUtils.requestCode && listener != null) {

            PermissionListener current = listener;
            listener = null;
            PermissionUtils.requestCode = -1;
            // Grant state is checked again on the device rather than read from grantResults, so a
            // permission granted elsewhere counts as granted.
            String[] denied = filterDeniedPermissions(activity, permissions);
            if (denied.length > 0) {
                current.onPermissionDenied(denied);
            } else {
                current.onPermissionGranted();
            }
        }
    }

    /**
     * Keeps input order and duplicates; an empty input gives an empty array, which callers treat
     * as all granted.
     */
    private static String[] filterDeniedPermissions(Context context, String[] permission) {

        List<String> denied = new ArrayList<>();

        for (String permissionForSuccess : permission) {
            int permissionStatus;

            permissionStatus = ContextCompat.checkSelfPermission(context, permissionForSuccess);

            if (permissionStatus == PackageManager.PERMISSION_DENIED) {
                denied.add(permissionForSuccess);
            }
        }

        return denied.toArray(new String[denied.size()]);
    }

    public static boolean needsRationale(Context context, String... permissions) {
        // Returns true at the first permission whose shouldShowRationale is false; before M every
        // such check is false, so any non-empty array gives true, and an empty one gives false.
        for (String permission : permissions) {
            // If any needs no rationale, return true
            if (!shouldShowRationale(context, permission)) {
                return true;
            }
        }
        return false;
    }

    private static boolean shouldShowRationale(Context context, String... permissions) {
        // Before M, return false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }

        for (String permission : permissions) {
            // If any should show a rationale, return true
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                return true;
            }
        }
        return false;
    }

    public static void showPermissionDialog(final Context context, String[] permissions) {
        StringBuilder sb = new StringBuilder();
        for (String strPermission : permissions) {
            // Each permission is checked on its own so the message lists only the missing ones.
            boolean missing = hasMissingPermission(context, new String[]{strPermission});
            boolean rationale = ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, strPermission);
            // A permission is left out of the message when it is already granted.
            if (!missing) {
            } else {
                switch (strPermission) {
                    case android.Manifest.permission.ACCESS_COARSE_LOCATION:
                    case android.Manifest.permission.ACCESS_FINE_LOCATION:
                        // The two location permissions share one label, added once; the contains
                        // check does the same for storage.
                        if (sb.toString().contains("定位")) {
                        } else {
                            sb.append("定位、");
                        }
                        break;
                    case android.Manifest.permission.READ_PHONE_STATE:
                        sb.append("获取手机信息、");
                        break;
                    case android.Manifest.permission.READ_EXTERNAL_STORAGE:
                    case android.Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        if (sb.toString().contains("读写手机存储")) {
                        } else {
                            sb.append("读写手机存储、");
                        }
                        break;
                    case android.Manifest.permission.CAMERA:
                        sb.append("相机、");
                        break;
                    case android.Manifest.permission.CALL_PHONE:
                        sb.append("拨打电话、");
                        break;
                    case android.Manifest.permission.SEND_SMS:
                        sb.append("发送短信、");
                        break;
                }
            }
        }
        // Removes the trailing separator, e.g. missing FINE_LOCATION, COARSE_LOCATION and CAMERA
        // builds "定位、相机、" and becomes "定位、相机". Permissions outside the switch add nothing.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        // The dialog is not cancelable, so the user must pick exit, which finishes the activity,
        // or settings.
        new AlertDialog.Builder(context)
                .setTitle("帮助")
                .setMessage("当前应用缺少" + sb.toString() + "权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限。\n\n最后点击后退按钮，即可返回。")
                .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // The click is passed to VdsAgent first, then handled.
                        VdsAgent.onClick(this, dialog, which);
                        ((Activity) context).finish();
                    }
                })
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        // Calls AppUtils.openPermissionSettings with the dialog's context; the
                        // dialog does not check the permissions again.
                        AppUtils.openPermissionSettings(context);
                    }
                })
                .setCancelable(false).show();
    }

}
