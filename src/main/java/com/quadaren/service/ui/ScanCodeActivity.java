/*
 * Reads a QR code from the live camera or from a picked photo, stores the text in a ScanCodeEvent
 * and posts that event on RxBus when the activity is destroyed. initData rejects launches whose
 * title or tip extras are blank. The camera starts only from the grant callback in
 * requestPermissions. A light-sensor listener shows the flashlight toggle in dim light; the isOpen
 * flag, shared by widgetClick and that listener, keeps the toggle untouched while the flashlight
 * is on.
 */
package com.quadaren.service.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.quadaren.service.event.ScanCodeEvent;
import com.quadaren.service.router.RouterManager;
import com.quadaren.service.ui.picker.PickPhotoActivity;
import com.quadaren.smartpay.ActivityScanCodeBinding;
import com.quadaren.smartpay.Autowired;
import com.quadaren.smartpay.RxBus;
import com.quadaren.smartpay.DialogBuilder;
import com.quadaren.smartpay.QrCodeUtils;
import com.a1328pay.R;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.SoundPlayer;
import org.apache.commons.lang3.StringUtils;
import com.quadaren.util.app.AppUtils;
import com.quadaren.util.app.PermissionUtils;

import io.reactivex.functions.Consumer;

/**
 * 扫码
 */
@Route(path = "/page/scanCode")
public class ScanCodeActivity extends PickPhotoActivity<ActivityScanCodeBinding> implements QRCodeView.Delegate {


    /**
     * Filled from the intent extra of the same name; initData finishes the activity if it is
     * blank.
     */
    @Autowired(name = "title")
    String title;

    @Autowired(name = "tipText")
    String tipText;

    /**
     * Tracks whether the flashlight is on; only widgetClick changes it, and the light listener
     * reads it to leave the toggle alone while lit.
     */
    private boolean isOpen = false;
    /**
     * Its qr_code is set only after a successful decode, so the event posted in onDestroy carries
     * no code when the user leaves without scanning.
     */
    private ScanCodeEvent scanCodeEvent;

    /**
     * Kept as fields so onDestroy can unregister the listener it registered.
     */
    private SensorManager mSensorManager;
    private SensorEventListener mLightListener;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_scan_cdoe;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This default title is replaced below whenever both extras are present.
        navigationBar.setTitleText(R.string.scan_qr_code);
        navigationBar.setRightText(R.string.photo_album);
        navigationBar.setDividerLineVisibility(View.GONE);
        navigationBar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        navigationBar.setRightTextColor(ContextCompat.getColor(this, R.color.white));
        // The blank check that follows reads title and tipText, so injection has to happen before
        // it.
        RouterManager.getInstance().inject(this);

        mViewBinding.layoutLight.layoutLight.setOnClickListener(this);

        if(StringUtils.isNotBlank(title) && StringUtils.isNotBlank(tipText)){
            navigationBar.setTitleText(title);
            mViewBinding.tvTipText.setText(tipText);
        } else {
            // finish() does not return from this method, so the lines below still run and
            // scanCodeEvent is non-null when onDestroy posts it.
            showToast("缺少参数");
            finish();
        }

        scanCodeEvent = new ScanCodeEvent();

        setSensorEventListener();

        mViewBinding.qrCodeView.setDelegate(this);
    }

    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(navigationBar.getBackgroundView(), "background", R.color.page_color_blue);
    }

    @Override
    public void onRightClick() {
        selectPhotoAlbum();
    }

    @Override
    protected void widgetClick(View v) {
        if(v.getId() == R.id.layoutLight) {
            //切换闪光灯
            if (isOpen) {
                isOpen = false;
                mViewBinding.layoutLight.ivLight.setImageResource(R.drawable.icon_light_gray);
                mViewBinding.layoutLight.tvLight.setText(R.string.light_up);
                mViewBinding.qrCodeView.closeFlashlight();
            } else {
                isOpen = true;
                mViewBinding.layoutLight.ivLight.setImageResource(R.drawable.icon_light);
                mViewBinding.layoutLight.tvLight.setText(R.string.light_close);
                mViewBinding.qrCodeView.openFlashlight();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void requestPermissions() {
        PermissionUtils.requestPermissions(this, 800, new String[]{Manifest.permission.CAMERA}, new PermissionUtils.PermissionListener() {
            @Override
            public void onPermissionGranted() {
                try {
                    // Scanning begins only once camera permission is granted; any throwable is
                    // printed instead of crashing the screen.
                    mViewBinding.qrCodeView.startSpotDelay(500);
                    mViewBinding.qrCodeView.showScanRect();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }

            @Override
            public void onPermissionDenied(final String[] deniedPermissions) {
                PermissionUtils.showPermissionDialog(mActivity, deniedPermissions);
            }
        });
    }

    @Override
    protected void onStop() {
        // The camera is released before the superclass stops the activity.
        mViewBinding.qrCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mViewBinding.qrCodeView.onDestroy();
        if (mSensorManager != null && mLightListener != null) {
            mSensorManager.unregisterListener(mLightListener);
        }
        //发送扫码结果的event
        RxBus.getInstance().post(scanCodeEvent);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    private void playScanSoundAndVibrate() {
        SoundPlayer.playSoundPoolResource(this, R.raw.scan);
        // Vibrates for 200 ms alongside the scan sound.
        SoundPlayer.vibrate2(this, 200L);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        handleDecode(result);
    }

    /**
     * 分析二维码结果
     * @param result 二维码内容
     */
    private void handleDecode(String result) {
        // Decoding stops first so no further result arrives before the activity finishes.
        mViewBinding.qrCodeView.stopSpot();

        playScanSoundAndVibrate();

        //保存扫码结果
        scanCodeEvent.setQr_code(result);

        // Finishing leads to onDestroy, which posts the event now holding the result.
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e("HemaService", "打开相机出错");
        // Not cancelable, so the user must pick exit, which finishes, or settings, which opens the
        // permission screen.
        new AlertDialog.Builder(this).setTitle(R.string.help)
                .setMessage("摄像头异常，请检查应用是否有访问摄像头的权限，或重启设备后重试。\n\n" +
                        "请点击\"设置\"-\"权限\"-打开所需权限。\n\n" +
                        "最后点击返回按钮，即可返回。")
                .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppUtils.openPermissionSettings(mActivity);
            }
        }).setCancelable(false).show();
    }

    public void setSensorEventListener(){
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor mLightSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        mLightListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent sensorEvent) {
                // For a light sensor, values[0] is the ambient level in lux.
                float value = sensorEvent.values[0];
                // Above 10 lux the toggle is hidden, e.g. 25 hides it while 10 or 3 shows it in
                // its off state; both branches are skipped while the flashlight is on, so it can
                // still be switched off.
                if (Float.compare(value, 10f) > 0) {
                    if (!isOpen) {
                        mViewBinding.layoutLight.layoutLight.setVisibility(View.GONE);
                    }
                } else {
                    if (!isOpen) {
                        mViewBinding.layoutLight.layoutLight.setVisibility(View.VISIBLE);
                        mViewBinding.layoutLight.ivLight.setImageResource(R.drawable.icon_light_gray);
                        mViewBinding.layoutLight.tvLight.setText(R.string.light_up);
                    }
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };
        // Registered once from initData and unregistered in onDestroy.
        mSensorManager.registerListener(mLightListener,mLightSensor,SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * 选择图片回调
     * @param uri 图片Uri
     */
    @Override
    protected void onPicSelected(Uri uri) {
        super.onPicSelected(uri);
        final Dialog dialog = DialogBuilder.withMessage(getString(R.string.scanning)).build();
        //绑定生命周期
        QrCodeUtils.decodeQrCode(uri.getPath(), lifecycleSubject, new Consumer<String>() {
            @Override
            public void accept(String result) {
                dialog.dismiss();
                // Live decoding is halted before the result is examined, including when the photo
                // yields nothing.
                mViewBinding.qrCodeView.stopSpot();

                // Null, empty or whitespace-only results count as unrecognized and show a dialog
                // instead of finishing.
                if(StringUtils.isNotBlank(result)) {
                    //保存扫码结果
                    try {
                        // Any exception from handling the result is printed so the decode callback
                        // does not fail.
                        handleDecode(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showUnrecognizedDialog(mViewBinding.qrCodeView);
                }
            }
        });
    }
}
