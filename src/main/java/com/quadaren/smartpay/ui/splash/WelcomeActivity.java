/*
 * Runs the launch splash: it loads a skin package, shows the branded logo while nine images fade
 * in one by one, then checks runtime permissions, and finally schedules navigation and starts push
 * and payment services. Control passes initSkin, initView, the startAnimation chain,
 * checkPermission and then init, with the permissions page able to detour through onActivityResult
 * before init. The routing delay lives in TIME and is lowered in the animated branch before init
 * reads it, and onDestroy cancels any routing still pending.
 */
package com.quadaren.smartpay.ui.splash;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.a1328pay.R;
import com.quadaren.smartpay.ActivityWelcomeBinding;
import com.quadaren.smartpay.DensityUtil;
import com.quadaren.smartpay.SessionHolder;
import com.quadaren.smartpay.ServerConfig;
import com.quadaren.smartpay.SkinLoadCallback;
import com.quadaren.smartpay.SkinManager;
import com.quadaren.smartpay.StorageUtil;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.ui.statusbar.StatusBarUtil;
import com.quadaren.util.app.PermissionUtils;
import com.quadaren.util.image.glide.ImageLoader;
import com.brisatix.pushservice.pushsdk.api.PushCallback;
import com.brisatix.pushservice.pushsdk.api.PushClient;
import com.brisatix.pushservice.pushsdk.api.PushResult;
import com.brisatix.pushservice.pushsdk.service.GetuiPushService;
import com.brisatix.pushservice.pushsdk.service.HuaweiPushService;
import com.brisatix.pushservice.pushsdk.service.XiaomiPushService;
import com.brisatix.upay.common.DebugConfig;
import com.brisatix.upay.common.UpayTask;
import com.brisatix.upay.http.Env;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends HemaBindActivity<ActivityWelcomeBinding> {

    private boolean isFirst;
    private boolean isLogin;
    private List<ImageView> lstImageView;

    /**
     * Checked as a group; if any one is missing, the permissions page receives this whole list.
     */
    private final String[] PERMISSIONS = {
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.READ_PHONE_STATE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /**
     * Delay in milliseconds before routing away: 2000 unless initView's animated branch lowers it
     * to 750.
     */
    private long TIME = 2000;

    /**
     * Holds the delayed routing task so onDestroy can remove it if the screen closes first.
     */
    private final Handler routeHandler = new Handler();

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        StatusBarUtil.applyStatusBar(this);
        return R.layout.activity_welcome;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        navigationBar.hide();

        StatusBarUtil.applyStatusBar(this, ContextCompat.getColor(this, R.color.white));

        // The two literals differ, so the skin is always loaded first and initView runs from its
        // callback.
        if ("partnerbrand.skin".equals("default.skin")) {
            initView();
        } else {
            initSkin();
        }
    }

    private void initView() {
        if ("partnerbrand".equals("partnerbrand")) {

            mViewBinding.bgBottom.setVisibility(View.INVISIBLE);
            mViewBinding.ivAppLogo.setVisibility(View.VISIBLE);
            mViewBinding.ivAppLogo.setImageDrawable(SkinManager.getInstance().getDrawable("icon_splash_logo"));

            lstImageView = new ArrayList<>();
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dp2px(25, mActivity), DensityUtil.dp2px(30, mActivity));
            // Nine images, launch_0 to launch_8 from the skin, start invisible and are revealed
            // one at a time by startAnimation.
            for (int i = 0; i < 9; i++) {
                ImageView imageView = new ImageView(mActivity);
                imageView.setLayoutParams(lp);
                imageView.setImageDrawable(SkinManager.getInstance().getDrawable("launch_" + i));
                imageView.setVisibility(View.INVISIBLE);
                mViewBinding.llLaunchText.addView(imageView);
                lstImageView.add(imageView);
            }
            startAnimation(lstImageView, 0);

            // Set right after the first fade starts; init runs only after the last image has faded
            // in, so it reads 750.
            TIME = 750;
        } else {
            mViewBinding.bgBottom.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.bg_splash_bottom));

            // The tenant's large logo is shown in a circle only when brand data is stored.
            if(settingsPreferences.getTenantBrandEntity() != null){
                String app_logo_large = settingsPreferences.getTenantBrandEntity().getApp_logo_large();
                mViewBinding.tenantLogo.setBorderColor(SkinManager.getInstance().getColor(R.color.font_blue));
                mViewBinding.tenantLogo.setVisibility(View.VISIBLE);
                ImageLoader.loadCircle(mActivity, ImageLoader.normalizeUrl(app_logo_large,
                        "http://images.example/"), mViewBinding.tenantLogo, 0);
            }

            checkPermission();
        }
    }

    private void checkPermission() {
        // Request code 800 ties the permissions page's result to onActivityResult, which then
        // calls init or finishes.
        if (PermissionUtils.hasMissingPermission(this, PERMISSIONS)) {
            Bundle bundle = new Bundle();
            bundle.putStringArray("com.quadaren.util.permission.extra_permission", PERMISSIONS);
            routerManager.navigationNative("/page/permissions", bundle, this, 800);
        } else {
            init();
        }
    }

    /**
     * Fades in the image at index; when that fade ends it recurses with index + 1, and after the
     * last index (8 of nine) it moves on to checkPermission. A fresh animation is loaded per call,
     * so each view has its own listener. The list must not be empty, since index is read directly.
     */
    private void startAnimation(final List<ImageView> lstImageView, final int index) {
        // 获取动画
        Animation anim = AnimationUtils.loadAnimation(WelcomeActivity.this, R.anim.alpha_150);

        // 设置动画监听器
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 动画结束后播放下一张，全部播放完再检查权限
                animation.cancel();
                if (index < lstImageView.size() - 1) {
                    startAnimation(lstImageView, index + 1);
                } else {
                    checkPermission();
                }
            }

        });

        // 给view加载动画
        lstImageView.get(index).setVisibility(View.VISIBLE);
        lstImageView.get(index).startAnimation(anim);
    }

    private void initSkin() {
        String skinName = getString(R.string.app_skin);
        String skinDir = StorageUtil.getSkinRootDir(this) + "/";
        String skinPath = skinDir + skinName;
        // The skin is copied from assets only when the file is absent, so a copy from an earlier
        // launch is reused.
        final File file = new File(skinPath);
        if (!file.exists()) {
            StorageUtil.copyAssetToFile(this, skinName, skinPath);
        }

        // Success and failure both continue to initView, so a skin that fails to load does not
        // stop the launch.
        SkinManager.getInstance().loadSkin(file.getAbsolutePath(), new SkinLoadCallback() {
            @Override
            public void onStart() {
                //加载开始
            }

            @Override
            public void onSuccess() {
                initView();
            }

            @Override
            public void onFailed() {
                initView();
            }
        });
    }

    /**
     * The route is posted first but runs TIME ms later, so the push, debug, payment and server
     * address setup below all happen before navigation.
     */
    private void init() {
        isFirst = settingsPreferences.isStartAppFirst(true);
        isLogin = settingsPreferences.isLogin();

        routeHandler.postDelayed(() -> {
            // The literal comparison is false, so the guide route is skipped here and the choice
            // is home or login.
            if (isFirst && "partnerbrand".equals("defaultbrand")) {
                routerManager.navigationNative("/splash/guide");
                finish();
            } else {
                // Home needs both the stored login flag and a non-null session; otherwise the user
                // is sent to login.
                if (isLogin && sessionEntity != null) {
                    SessionHolder.getInstance().reportUserTags();
                    routerManager.navigationNative("/home/main");
                } else {
                    routerManager.navigationNative("/login/main");
                }
                finish();
            }
        }, TIME);

        initPushSDK();

        DebugConfig.setDebug(false);

        UpayTask.getInstance().initUpay(application, false);

        Env.setServerAddress(ServerConfig.getPayServerAddress());
    }

    private void initPushSDK() {
        // Registers push for three providers in default mode; an exception while registering the
        // callback or starting is printed and the launch carries on.
        PushClient.init(this);
        PushClient pushClient = new PushClient.Builder()
                .addServices(
                        GetuiPushService.class,
                        HuaweiPushService.class,
                        XiaomiPushService.class
                )
                .setMode(PushClient.MODE_DEFAULT)
                .build(getApplicationContext());
        try {
            pushClient.getPushService()
                    .registerCallback(new PushCallback() {
                        @Override
                        public void call(PushResult pushResult) {
                            // An exception from processing one push result stays inside this
                            // callback.
                            try {
                                pushResult.getResult().process();
                            } catch (Exception e) {

                            }
                        }
                    })
                    .start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For the permissions request, result 0 continues with init and 1 closes the splash; other
        // result codes do nothing.
        switch (requestCode) {
            case 800:
                switch (resultCode) {
                    case 0:
                        init();
                        break;
                    case 1:
                        finish();
                        break;
                }
                break;
        }
    }

    /**
     * 作用：提示用户打开GPS
     */
    public void showOpenGPSDialog() {
        // Cancel dismisses the dialog and continues with init; confirm opens the system location
        // settings under request code 903. The dialog cannot be cancelled, so one of the two
        // buttons must be pressed.
        new AlertDialog.Builder(this)
                .setMessage("缺少启动" + getApplicationInfo().loadLabel(getPackageManager()) + "的必要条件：\n需要开启系统定位服务获取定位信息\n是否允许应用获取您当前的位置？")
                .setIcon(android.R.drawable.ic_dialog_info)
                .setNegativeButton("取消", (DialogInterface.OnClickListener) (             dialog, which) -> {
                    dialog.dismiss();
                    init();
                })
                .setPositiveButton("确定", (DialogInterface.OnClickListener) (             dialog, which) -> {
                    startActivityForResult(
                            new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 903);
                })
                .setCancelable(false)
                .show();
    }

    @Override
    protected void onDestroy() {
        // Removing pending callbacks first stops the delayed route from navigating or finishing
        // after the activity is gone.
        routeHandler.removeCallbacksAndMessages(null);
        super.onDestroy();

        StatusBarUtil.restore((Activity) this);
    }

}
