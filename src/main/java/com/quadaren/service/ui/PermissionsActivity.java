/*
 * Runs as an invisible screen that asks for a set of runtime permissions and reports the outcome
 * through its result code. Callers launch it through the static startActivityForResult, which
 * stores the permission array under one extra, and onCreate throws if that extra is absent. On
 * each resume it checks for missing permissions and either requests them or finishes with result
 * 0. A denied request shows a dialog that cannot be cancelled, offering quit (result 1) or the
 * system settings. The isRequireCheck flag links onRequestPermissionsResult to the next onResume,
 * so that this resume does not ask again straight away.
 */
package com.quadaren.service.ui;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AlertDialog;
import android.view.WindowManager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.a1328pay.R;
import com.quadaren.smartpay.Route;
import com.quadaren.util.app.AppUtils;
import com.quadaren.util.app.PermissionUtils;

@Route(path = "/page/permissions")
public class PermissionsActivity extends AppCompatActivity {

    /**
     * The request code passed to ActivityCompat.requestPermissions and checked again in
     * onRequestPermissionsResult. A reply that carries any other code is handled as a denial.
     */
    private final int PERMISSION_REQUEST_CODE = 0;

    // 为false时跳过下一次onResume中的权限检查
    private boolean isRequireCheck;
    /**
     * Stores the permission names under the extra that getPermissions reads back and that onCreate
     * requires. request is the caller's own code, which comes back with the result.
     */
    public static void startActivityForResult(Activity activity, int request, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra("com.quadaren.util.permission.extra_permission", permissions);
        ActivityCompat.startActivityForResult(activity, intent, request, null);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Alpha 0 makes the window fully transparent, so only the system prompt and the dialog are
        // seen over the calling screen.
        layoutParams.alpha = 0;
        getWindow().setAttributes(layoutParams);

        setContentView(R.layout.activity_permissions);
        if (getIntent() == null || !getIntent().hasExtra("com.quadaren.util.permission.extra_permission")) {
            throw new RuntimeException("PermissionsActivity需要使用静态startActivityForResult方法启动!");
        }
        // Starts as true so that the first onResume runs the check.
        isRequireCheck = true;
    }

    protected int initLayout(Bundle savedInstanceState) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 0;
        getWindow().setAttributes(layoutParams);

        return R.layout.activity_permissions;
    }

    protected void initData(Bundle savedInstanceState) {
        if (getIntent() == null || !getIntent().hasExtra("com.quadaren.util.permission.extra_permission")) {
            throw new RuntimeException("PermissionsActivity需要使用静态startActivityForResult方法启动!");
        }
        isRequireCheck = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A false flag means this resume follows a denied request whose dialog is already on
        // screen. The check is skipped once and the flag is reset, so the next resume, such as a
        // return from the settings screen, checks again.
        if (isRequireCheck) {
            String[] permissions = getPermissions();
            if (PermissionUtils.hasMissingPermission(this, permissions)) {
                // Runtime requests are issued only from Android 6.0 (API 23) upward.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(permissions);
                }
            } else {
                // When nothing is missing, the screen finishes at once, even on the first resume,
                // without showing any prompt.
                allPermissionsGranted();
            }
        } else {
            isRequireCheck = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back counts as a refusal, so the caller gets result 1.
        permissionsDenied();
    }

    /**
     * Reads back the array stored by startActivityForResult. onCreate has already made sure that
     * the extra exists.
     */
    private String[] getPermissions() {
        return getIntent().getStringArrayExtra("com.quadaren.util.permission.extra_permission");
    }

    // 请求权限兼容低版本
    private void requestPermissions(String... permissions) {
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
    }

    // 全部权限均已获取
    private void allPermissionsGranted() {
        // Result 0 signals that every requested permission is held. permissionsDenied uses 1.
        setResult(0);
        finish();
    }

    // 权限被用户拒绝
    private void permissionsDenied() {
        setResult(1);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Success needs both the matching request code and every entry granted. In any other case
        // the flag is cleared before the dialog opens, so the following onResume does not request
        // again while the dialog is up.
        if (requestCode == PERMISSION_REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {
            isRequireCheck = true;
            allPermissionsGranted();
        } else {
            isRequireCheck = false;
            showMissingPermissionDialog(permissions);
        }
    }

    // 含有全部的权限
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        // An empty grantResults array, as delivered when a request is interrupted, counts as not
        // granted.
        if (grantResults.length == 0) {
            return false;
        }
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 显示缺失权限提示
     */
    private void showMissingPermissionDialog(String[] permissions) {
        // Collects a readable label for each permission that is still denied, each label followed
        // by the list separator. Example: fine location, coarse location and camera all denied
        // give 定位、相机、, which is trimmed below to 定位、相机.
        StringBuilder permissionText = new StringBuilder();
        for (String permission : permissions) {
            // A permission is left out when it is not denied. Every other entry is checked for a
            // label.
            if (!PermissionUtils.isPermissionDenied(this, permission)) continue;
            switch (permission) {
                case Manifest.permission.ACCESS_FINE_LOCATION:
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                    // Fine and coarse location share one label, and so do the two storage
                    // permissions. The contains check keeps a shared label from being added twice.
                    if (!permissionText.toString().contains("定位"))
                        permissionText.append("定位、");
                    break;
                case Manifest.permission.READ_PHONE_STATE:
                    permissionText.append("获取手机信息、");
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    if (!permissionText.toString().contains("读写手机存储"))
                        permissionText.append("读写手机存储、");
                    break;
                case Manifest.permission.CAMERA:
                    permissionText.append("相机、");
                    break;
                case Manifest.permission.CALL_PHONE:
                    permissionText.append("拨打电话、");
                    break;
                case Manifest.permission.SEND_SMS:
                    permissionText.append("发送短信、");
                    break;
                // Permissions without a label add nothing, so the message can end up with an empty
                // list of names.
                default:
                    break;
            }
        }
        // 去掉末尾的顿号
        if (permissionText.length() > 0) {
            permissionText.deleteCharAt(permissionText.length() - 1);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.help);
        builder.setMessage("当前应用缺少" + permissionText.toString() + "权限。\n\n"
                + "请点击\"设置\"-\"权限\"-打开所需权限。\n\n"
                + "最后点击后退按钮，即可返回。");
        builder.setNegativeButton(R.string.quit, new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                // Quit reports a denial with result 1 and closes the screen.
                permissionsDenied();
            }
        });
        builder.setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                // Settings leaves this screen open behind the system page. When the user comes
                // back, onResume runs with the flag true and checks the permissions again.
                AppUtils.openPermissionSettings(PermissionsActivity.this);
            }
        });

        // Not cancelable, so neither back nor a touch outside can dismiss the dialog. The user has
        // to pick one of the two buttons.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 显示缺失权限提示
     */
    private void showMissingPermissionDialog_less_than_6(String[] permissions) {
        StringBuilder permissionText = new StringBuilder();
        for (String permission : permissions) {
            try {
                // A permission gets a label only when this call throws a SecurityException. When
                // the call returns normally, the permission is skipped.
                enforceCallingPermission(permission, "");
            } catch (SecurityException e) {
                switch (permission) {
                    case Manifest.permission.ACCESS_FINE_LOCATION:
                    case Manifest.permission.ACCESS_COARSE_LOCATION:
                        if (!permissionText.toString().contains("定位"))
                            permissionText.append("定位、");
                        break;
                    case Manifest.permission.READ_PHONE_STATE:
                        permissionText.append("获取手机信息、");
                        break;
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    case Manifest.permission.READ_EXTERNAL_STORAGE:
                        if (!permissionText.toString().contains("读写手机存储"))
                            permissionText.append("读写手机存储、");
                        break;
                    case Manifest.permission.CAMERA:
                        permissionText.append("相机、");
                        break;
                    case Manifest.permission.CALL_PHONE:
                        permissionText.append("打电话、");
                        break;
                    case Manifest.permission.SEND_SMS:
                        permissionText.append("发送短信、");
                        break;
                    default:
                        break;
                }
            }
        }
        // 去掉末尾的顿号
        if (permissionText.length() > 0) {
            permissionText.deleteCharAt(permissionText.length() - 1);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.help);
        builder.setMessage("当前应用缺少" + permissionText.toString() + "权限。\n\n"
                + "请点击\"设置\"-\"权限\"-打开所需权限。\n\n"
                + "最后点击后退按钮，即可返回。");
        builder.setNegativeButton(R.string.quit, new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                permissionsDenied();
            }
        });
        builder.setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                AppUtils.openPermissionSettings(PermissionsActivity.this);
            }
        });

        builder.setCancelable(false);
        builder.show();
    }
}
