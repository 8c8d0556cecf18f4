/*
 * Reads a QR code, either from the camera or from an album photo, and binds it to the store given
 * in the intent, then opens the shared result page. Both inputs end in handleDecode, which stops
 * recognition, plays the scan sound and vibration, and calls bindQrCode. A 503 reply sends the
 * bind again, and any other outcome opens the result page and closes this screen. A light sensor
 * listener shows the flashlight toggle in dim light, and it shares isOpen with widgetClick so it
 * does not hide the toggle while the flashlight is on.
 */
package com.quadaren.smartpay.ui.home.code;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.a1328pay.R;
import com.app.annotation.aspect.Logger;
import com.app.annotation.aspect.Permission;
import com.quadaren.smartpay.Autowired;
import com.quadaren.smartpay.CodeActivateBinding;
import com.quadaren.smartpay.DialogBuilder;
import com.quadaren.smartpay.Placeholder;
import com.quadaren.smartpay.QrCodeUtils;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.SoundPlayer;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.TerminalManager;
import com.quadaren.smartpay.base.HemaPickPhotoActivity;
import com.quadaren.smartpay.entity2.ResultMessage;
import com.quadaren.smartpay.entity2.request.BindCodeRequest;
import com.quadaren.smartpay.http2.BaseObserver;
import com.quadaren.util.app.AppUtils;

import io.reactivex.functions.Consumer;

import retrofit2.adapter.rxjava2.HttpException;

@Route(path = "/code/activateCapture")
public class CodeActivateActivity extends HemaPickPhotoActivity<CodeActivateBinding>
        implements QRCodeView.Delegate {

    @Autowired(name = "store_id")
    String mStoreId;

    @Autowired(name = "store_name")
    String mStoreName;

    @Autowired(name = "code_name")
    String mCodeName;

    /**
     * Kept as the entered text; bindQrCode converts it with parseCents only when it is not blank.
     */
    @Autowired(name = "pay_amount")
    String amount;//收款金额

    /**
     * When not blank, it is sent as the owner id with the P_QRCODE: prefix.
     */
    @Autowired(name = "cashier_id")
    String cashier_id;

    private String cashier_name;//结算员姓名

    /**
     * Flashlight state; only widgetClick flips it, and the light sensor listener reads it.
     */
    private boolean isOpen = false;

    /** Binds sent again after a 503 (platform code 50303: busy); the code is given up after MAX_RETRIES. */
    private static final int MAX_RETRIES = 2;
    /**
     * Counts 503 resends over the screen's lifetime; only the post-increment in bindQrCode changes
     * it.
     */
    private int retries;

    private SensorManager mSensorManager;
    private SensorEventListener mSensorListener;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_code_activate;
    }

    @Override
    protected void initData(Bundle intentParams) {
        navigationBar.setTitleText(R.string.add_store_code);
        navigationBar.setRightText(R.string.photo_album);
        navigationBar.setDividerLineVisibility(View.GONE);
        navigationBar.setCenterIconResource(R.drawable.ic_arrow_down);

        //设置传感器
        setSensorEventListener();

        //设置扫码代理
        mViewBinding.qrCodeView.setDelegate(this);
    }

    @Override
    public void onRightClick() {
        //打开手机相册
        selectPhotoAlbum();
    }

    @Override
    @OnClick(R.id.layoutLight)
    protected void widgetClick(View v) {

        // Only layoutLight is bound to this handler, and the id check keeps any other view from
        // toggling the flashlight.
        int id = v.getId();
        if (id == R.id.layoutLight) {
            // Each click flips isOpen and swaps the icon, the label and the flashlight together,
            // so the three stay in step.
            if (isOpen) {
                isOpen = false;
                mViewBinding.includedLight.ivLight.setImageResource(R.drawable.icon_light_gray);
                mViewBinding.includedLight.tvLight.setText(R.string.light_up);
                mViewBinding.qrCodeView.closeFlashlight();
            } else {
                isOpen = true;
                mViewBinding.includedLight.ivLight.setImageResource(R.drawable.icon_light);
                mViewBinding.includedLight.tvLight.setText(R.string.light_close);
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

    @Permission(Manifest.permission.CAMERA)
    @Override
    protected void requestPermissions() {
        // Recognition starts 500 ms after this call and the scan frame is drawn; stopSpot in
        // handleDecode ends it after a hit.
        mViewBinding.qrCodeView.startSpotDelay(500);
        mViewBinding.qrCodeView.showScanRect();
    }

    @Override
    protected void onStop() {
        // Releases the camera before the superclass stop, so a stopped screen does not keep it.
        mViewBinding.qrCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // mSensorManager is set only by setSensorEventListener, so this check covers a destroy
        // that happens before that ran.
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorListener);
        }
        mViewBinding.qrCodeView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 for request 800 closes this screen; every other result leaves it
        // open.
        if (requestCode == 800 && resultCode == 1) {
            finish();
        }
    }

    /**
     * 播放扫描提示音并震动
     */
    private void playScanSoundAndVibrate() {
        SoundPlayer.playSoundPoolResource(this, R.raw.scan);
        SoundPlayer.vibrate2(this, 200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        handleDecode(result);
    }

    private void handleDecode(String result) {
        // Recognition stops first, so a second decode cannot start another bind while this one
        // runs.
        mViewBinding.qrCodeView.stopSpot();
        playScanSoundAndVibrate();
        bindQrCode(result);
    }

    private void bindQrCode(final String result) {
        // The code name is always set; amount and owner id are set only when their strings are not
        // blank, and the scanned content is set last.
        BindCodeRequest params = new BindCodeRequest()
                .setQrcode_name(mCodeName);

        if (StringUtil2.isNotBlank(amount)) {
            params.setAmount(StringUtil2.parseCents(amount));
        }

        if (StringUtil2.isNotBlank(cashier_id)) {
            // For example, cashier_id "12" gives the owner id "P_QRCODE:12".
            params.setOwner_id("P_QRCODE:" + cashier_id);
        }
        params.setQrcode(result);
        // Both callbacks dismiss this dialog, and a resend shows it again.
        showDialog();

        TerminalManager.getInstance().bindTerminalQrCode(mStoreId, params, new BaseObserver<Placeholder>() {
            @Override
            protected void onResponse(Placeholder placeholder) {
                dismissDialog();
                startSuccessResultPage();
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                dismissDialog();

                // An HTTP 503 (platform code 50303) sends the same code again, at most MAX_RETRIES
                // times. Other HTTP errors show the server message. Non-HTTP errors show the
                // generic failure text.
                if (e instanceof HttpException) {
                    // Trace: retries starts at 0. The first 503 tests 0<2 and resends with retries
                    // at 1, the second tests 1<2 and resends with 2, and the third tests 2<2 and
                    // opens the fail page, so one code gets at most three attempts. Because &&
                    // short-circuits, other HTTP codes leave retries unchanged.
                    if (((HttpException) e).code() == 503 && retries++ < MAX_RETRIES) {
                        bindQrCode(result);
                    } else {
                        startFailResultPage(msg);
                    }
                } else {
                    startFailResultPage(getString(R.string.bind_qrcode_fail_message));
                }
            }
        });
    }

    private void startSuccessResultPage() {
        // Result 0 is set on this success path and result 1 on the fail path; both use type 2 and
        // the same title.
        ResultMessage message = new ResultMessage()
                .setType(2)
                .setTitle(getString(R.string.bind_qrcode_result_page))
                .setResult(0)
                .setMessage(getString(R.string.bind_qrcode_success))
                .setTip(getString(R.string.bind_qrcode_success_message));

        startResultPage(message);
    }

    private void startFailResultPage(String msg) {
        ResultMessage message = new ResultMessage();
        message.setType(2);
        message.setTitle(getString(R.string.bind_qrcode_result_page));
        message.setResult(1);
        message.setMessage(getString(R.string.bind_qrcode_fail));
        // The tip carries the server message or the generic failure text chosen in onFailure.
        message.setTip(msg);

        startResultPage(message);
    }

    private void startResultPage(ResultMessage message) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("result_message", message);
        bundle.putString("store_id", mStoreId);
        bundle.putString("store_name", mStoreName);
        // Passes the message with the store id and name, then finishes, so this scanner closes
        // whether the bind succeeded or failed.
        routerManager.navigationNative("/result/page", bundle);
        finish();
    }

    @Logger(level = Logger.Level.ERROR, message = "打开相机出错")
    @Override
    public void onScanQRCodeOpenCameraError() {
        // The dialog cannot be cancelled, so the user must pick 退出, which finishes the screen, or
        // 设置, which opens the app's permission settings through AppUtils.
        new AlertDialog.Builder(this)
                .setTitle(R.string.help)
                .setMessage("摄像头异常，请检查应用是否有访问摄像头的权限，或重启设备后重试。\n\n请点击\"设置\"-\"权限\"-打开所需权限。\n\n最后点击返回按钮，即可返回。")
                .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppUtils.openPermissionSettings(mActivity);
                    }
                })
                .setCancelable(false)
                .show();
    }

    public void setSensorEventListener() {
        // Registers for the default light sensor at normal rate, and keeps the manager and
        // listener in fields so onDestroy can unregister them.
        SensorManager manager = (SensorManager) this.getSystemService(Activity.SENSOR_SERVICE);
        Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_LIGHT);
        mSensorManager = manager;
        mSensorListener = new SensorEventListener() {

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }

            @Override
            public void onSensorChanged(SensorEvent event) {
                float illuminance = event.values[0];
                // Readings above 10 lux hide the toggle, and readings of 10 or less show it in the
                // off state, but only while the flashlight is off; with it on, neither branch
                // changes the view.
                if (Float.compare(illuminance, 10) > 0) {
                    if (!isOpen) {
                        mViewBinding.includedLight.layoutLight.setVisibility(View.GONE);
                    }
                } else {
                    if (!isOpen) {
                        mViewBinding.includedLight.layoutLight.setVisibility(View.VISIBLE);
                        mViewBinding.includedLight.ivLight.setImageResource(R.drawable.icon_light_gray);
                        mViewBinding.includedLight.tvLight.setText(R.string.light_up);
                    }
                }
            }
        };
        manager.registerListener(mSensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPicSelected(Uri uri) {
        super.onPicSelected(uri);
        final Dialog dialog = DialogBuilder.withMessage(getString(R.string.scanning)).build();
        // The photo is decoded from the URI path. A non-blank result takes the same handleDecode
        // path as a camera scan, and a blank one shows the unrecognized dialog.
        QrCodeUtils.decodeQrCode(uri.getPath(), lifecycleSubject, new Consumer<String>() {
            @Override
            public void accept(String result) {
                dialog.dismiss();
                mViewBinding.qrCodeView.stopSpot();
                if (StringUtil2.isNotBlank(result)) {
                    // Exceptions thrown while starting the bind are caught and only printed, so
                    // they do not escape the consumer.
                    try {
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
