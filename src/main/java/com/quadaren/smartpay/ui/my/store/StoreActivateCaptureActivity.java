/*
 * A QR scanning screen that works in one of two modes, chosen by operate: 0 activates a store or
 * cashier from the scanned link, and 1 takes a payment using the scanned string as the payer's
 * dynamic id. A code can come from the live camera or from an album picture. Either way, spotting
 * stops and the text goes to handleDecode, which stores it in dynamic_id and branches by mode.
 * Payment needs location services on and then a terminal registered to the current store_id. If
 * the terminal is missing, a terminal secret is fetched and written before paying. A light sensor
 * listener shows or hides the flashlight toggle, and onDestroy removes it.
 */
package com.quadaren.smartpay.ui.my.store;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.a1328pay.R;
import com.app.annotation.aspect.Permission;
import com.quadaren.smartpay.Autowired;
import com.quadaren.smartpay.CaptureStoreActiveBinding;
import com.quadaren.smartpay.DialogBuilder;
import com.quadaren.smartpay.GsonUtil;
import com.quadaren.smartpay.QrCodeUtils;
import com.quadaren.smartpay.ReflectUtils;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.SerialNumberUtil;
import com.quadaren.smartpay.ServerConfig;
import com.quadaren.smartpay.SoundPlayer;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.TerminalManager;
import com.quadaren.smartpay.UrlParamUtil;
import com.quadaren.smartpay.base.HemaPickPhotoActivity;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.entity2.ResultMessage;
import com.quadaren.smartpay.entity2.request.TerminalSecretRequest;
import com.quadaren.smartpay.entity2.response.TerminalSecretEntity;
import com.quadaren.smartpay.http2.BaseObserver;
import com.quadaren.util.app.AppUtils;
import com.quadaren.util.app.DeviceInfo;
import com.brisatix.upay.bean.UpayOrder;
import com.brisatix.upay.bean.UpayResult;
import com.brisatix.upay.common.UpayCallBack;
import com.brisatix.upay.common.UpayTask;
import com.brisatix.upay.http.Env;

import io.reactivex.functions.Consumer;

@Route(path = "/store/activateCapture")
public class StoreActivateCaptureActivity extends HemaPickPhotoActivity<CaptureStoreActiveBinding> implements QRCodeView.Delegate {

    // 0 激活，1 扫码付款
    @Autowired(name = "request_code")
    int operate;

    /**
     * Has no initial value, so it is null unless passed in. Pay mode shows it after "¥ " and
     * converts it with StringUtil2.parseCents for the order total.
     */
    @Autowired(name = "amount")
    String amount;

    @Autowired(name = "remark")
    String remark = "";

    @Autowired(name = "store_name")
    String store_name = "";

    @Autowired(name = "store_id")
    String store_id = "";

    @Autowired(name = "user_id")
    String user_id = "";

    /**
     * Holds the last decoded string. executePay reads it again when the location settings screen
     * returns, so it must be set before request 903 completes.
     */
    private String dynamic_id;
    /**
     * Flashlight state, flipped by the layoutLight click. The light sensor listener reads it so
     * the toggle is never hidden or reset while the torch is on.
     */
    private boolean isOpen = false;
    private SensorManager sensorManager;
    private SensorEventListener lightListener;

    @Override
    protected void initData(Bundle savedInstanceState) {
        String title = "";
        // Activate mode hides the amount row and clears the scan-box tip. Pay mode hides the
        // activation tip and shows the amount instead.
        if (operate == 0) {
            title = getString(R.string.activate);
            mViewBinding.qrCodeView.getScanBoxView().setTipText("");
            mViewBinding.tvAmountLabel.setVisibility(View.GONE);
            mViewBinding.layoutAmount.setVisibility(View.GONE);
        } else if (operate == 1) {
            title = getString(R.string.scan_code_pay);
            mViewBinding.tvActivateTip.setVisibility(View.GONE);
            mViewBinding.qrCodeView.getScanBoxView().setTipText(getString(R.string.scan_code_pay_tip));

            mViewBinding.layoutAmount.setVisibility(View.VISIBLE);
            mViewBinding.tvAmountLabel.setVisibility(View.VISIBLE);

            mViewBinding.tvAmount.setText("¥ " + amount);
        }

        navigationBar.setTitleText(title);
        // The right text opens the photo album, see onRightClick.
        navigationBar.setRightText(R.string.photo_album);
        navigationBar.setDividerLineVisibility(View.GONE);
        navigationBar.setCenterIconResource(R.drawable.ic_arrow_down);
        navigationBar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        navigationBar.setRightTextColor(ContextCompat.getColor(this, R.color.white));

        // The listener registered here is unregistered in onDestroy.
        setSensorEventListener();

        // Without the delegate, decode results and camera errors would not reach
        // onScanQRCodeSuccess and onScanQRCodeOpenCameraError.
        mViewBinding.qrCodeView.setDelegate(this);
    }

    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(navigationBar.getBackgroundView(), "background", R.color.page_color_blue);
    }

    @Override
    public void onBackClick() {
        // When the help overlay is open, the back control only closes it; otherwise it closes the
        // screen. onBackPressed follows the same rule.
        if (mViewBinding.layoutHelp.getVisibility() == View.VISIBLE) {
            mViewBinding.layoutHelp.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    public void onRightClick() {
        selectPhotoAlbum();
    }

    @Override
    @OnClick({R.id.use_help, R.id.layoutLight})
    protected void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.layoutLight:
                // Each tap inverts isOpen and swaps the icon, label and flashlight to match.
                if (isOpen) {
                    isOpen = false;
                    mViewBinding.includeLight.ivLight.setImageResource(R.drawable.icon_light_gray);
                    mViewBinding.includeLight.tvLight.setText(R.string.light_up);
                    mViewBinding.qrCodeView.closeFlashlight();
                } else {
                    isOpen = true;
                    mViewBinding.includeLight.ivLight.setImageResource(R.drawable.icon_light);
                    mViewBinding.includeLight.tvLight.setText(R.string.light_close);
                    mViewBinding.qrCodeView.openFlashlight();
                }
                break;

            case R.id.use_help:
                mViewBinding.layoutHelp.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Starts decoding after a 500 ms delay and draws the scan frame. The annotation names the
     * location and camera permissions tied to this step.
     */
    @Override
    @Permission({"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.CAMERA"})
    protected void requestPermissions() {
        mViewBinding.qrCodeView.startSpotDelay(500);
        mViewBinding.qrCodeView.showScanRect();
    }

    @Override
    protected void onStop() {
        // Releases the camera whenever the screen stops, before the base class handles onStop.
        mViewBinding.qrCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Both fields are only set in setSensorEventListener, so the check skips unregistering
        // when that never ran.
        if (sensorManager != null && lightListener != null) {
            sensorManager.unregisterListener(lightListener);
        }
        mViewBinding.qrCodeView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // 903 is the request code used by showOpenGPSDialog. resultCode is not checked, so
            // executePay runs even if the user came back without enabling location.
            case 903:
                executePay();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (mViewBinding.layoutHelp.getVisibility() == View.VISIBLE) {
            mViewBinding.layoutHelp.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Stops spotting first so no further frame is decoded while this result is handled. If
        // handleDecode throws, the trace is printed and scanning stays stopped.
        mViewBinding.qrCodeView.stopSpot();
        try {
            handleDecode(result);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e("hema", "打开相机出错");

        // Not cancelable: the user must either exit the screen or open the app's permission
        // settings.
        new AlertDialog.Builder(this)
                .setTitle(R.string.help)
                .setMessage("摄像头异常，请检查应用是否有访问摄像头的权限，或重启设备后重试。\n\n" +
                        "请点击\"设置\"-\"权限\"-打开所需权限。\n\n" +
                        "最后点击返回按钮，即可返回。")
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

    public void handleDecode(String resultString) {
        // The beep and vibration run before the empty check, so even an empty result gives
        // feedback. A null result would throw here; both callers catch exceptions around this
        // call.
        dynamic_id = resultString;
        playBeepSoundAndVibrate();
        if (dynamic_id.equals("")) {
            showToast("扫码失败");
        } else {
            if (operate == 0) {
                activateStoreOrCashier(resultString);
            } else if (operate == 1) {
                // The location check applies only in pay mode. Activation goes ahead without it.
                boolean isGPSOpen = DeviceInfo.isLocationEnabled(this);
                if (!isGPSOpen) {
                    showOpenGPSDialog();
                } else {
                    executePay();
                }
            }
        }
    }

    private void executePay() {
        // Initializes the Upay SDK lazily. A null preferences util is taken to mean it is not set
        // up yet, and the pay server address is set right after.
        if (UpayTask.getInstance().getPreferencesUtil() == null) {
            UpayTask.getInstance().initUpay(ApplicationEx.getInstance(), false);
            Env.setServerAddress(ServerConfig.getPayServerAddress());
        }

        String keyPayStoreId = settingsPreferences.getKeyPayStoreId();
        // The stored terminal belongs to a single store id. Example: stored "A" and store_id "A"
        // with an activated terminal pays at once. store_id "B" fetches B's secret, stores "B",
        // then pays.
        if (store_id.equals(keyPayStoreId)) {
            boolean isActivated = UpayTask.getInstance().isActivated();
            if (isActivated) {
                pay(dynamic_id);
            } else {
                getAppTerminalInfo(dynamic_id);
            }
        } else {
            getAppTerminalInfo(dynamic_id);
        }
    }

    public void showOpenGPSDialog() {
        // Cancel closes the screen. OK opens the system location settings with request 903, and
        // onActivityResult continues from there.
        new AlertDialog.Builder(this)
                .setMessage("缺少启动示例收款的必要条件：\n需要开启系统定位服务获取定位信息\n是否允许应用获取您当前的位置？")
                .setIcon(android.R.drawable.ic_dialog_info)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 903);
                    }
                })
                .setCancelable(false)
                .show();
    }

    private void pay(String dynamicId) {
        // Each call makes a fresh client_sn from SerialNumberUtil. total_amount is the string form
        // of parseCents(amount). Subject, operator and description come from the injected
        // store_name, user_id and remark.
        UpayOrder mUpayOrder = new UpayOrder();
        mUpayOrder.setClient_sn(SerialNumberUtil.generate());
        mUpayOrder.setTotal_amount("" + StringUtil2.parseCents(amount));
        mUpayOrder.setDynamic_id(dynamicId);
        mUpayOrder.setSubject(store_name);
        mUpayOrder.setOperator(user_id);
        mUpayOrder.setDescription(remark);
        // With the NO_UI model this screen shows its own progress dialog, which the callback
        // dismisses.
        mUpayOrder.setPayModel(UpayOrder.PayModel.NO_UI);
        showDialog();
        UpayTask.getInstance().pay(mUpayOrder, new UpayCallBack() {
            @Override
            public void onExecuteResult(UpayResult upayResult) {
                // Every result, success or failure, clears the saved pay remark. It then opens the
                // trade result page with trade_type 30 and the result as JSON, and closes this
                // screen.
                dismissDialog();
                settingsPreferences.removePayRemark();

                Bundle params = new Bundle();
                params.putInt("trade_type", 30);
                params.putString("upayResult", GsonUtil.toJson3(upayResult));

                routerManager.navigationNative("/pay/tradeResult", params);

                finish();
            }
        });
    }

    private void activateStoreOrCashier(String resultString) {
        // A link must split into more than two "/" segments. Example: "a/module/cashier/123/abc"
        // splits into 5 parts, so user_id becomes split[3] = "123" and activation opens with code
        // 3.
        String[] split = resultString.split("/");
        if (split.length > 2) {
            if (resultString.contains("/module/cashier")) {
                Bundle params = new Bundle();
                params.putInt("activate_request_code", 3);
                params.putString("user_id", split[split.length - 2]);
                routerManager.navigationNative("/store/activate", params);
            } else {
                // Any other link needs a merchant_id query parameter, which opens activation with
                // code 2. Links without one go to the failure page.
                if (resultString.contains("merchant_id")) {
                    Bundle params = new Bundle();
                    params.putInt("activate_request_code", 2);
                    params.putString("merchant_id", UrlParamUtil.getQueryParameter(resultString, "merchant_id"));

                    routerManager.navigationNative("/store/activate", params);
                } else {
                    setResultPage(getString(R.string.illegal_code_message));
                }
            }
        } else {
            setResultPage(getString(R.string.illegal_code_message));
        }
        // Runs on every branch, so one scan ends this screen whether activation opened or the
        // failure page did.
        finish();
    }

    private void setResultPage(String tip) {
        // Builds a failed-activation result: type 0, result 1, the activate_fail message and the
        // given tip.
        ResultMessage resultMessage = new ResultMessage();
        resultMessage.setType(0);
        resultMessage.setTitle(getString(R.string.activate_result_page));
        resultMessage.setResult(1);
        resultMessage.setMessage(getString(R.string.activate_fail));
        resultMessage.setTip(tip);

        Bundle params = new Bundle();
        params.putParcelable("result_message", resultMessage);
        routerManager.navigationNative("/result/page", params);
    }

    /**
     * 获取注册参数
     */
    private void getAppTerminalInfo(String resultString) {
        // The device fingerprint is the only field set. ReflectUtils turns the request into a
        // parameter map for getTerminalSecret.
        TerminalSecretRequest request = new TerminalSecretRequest()
                .setDevice_fingerprint(DeviceInfo.getUniqueDeviceId(this));

        TerminalManager.getInstance().getTerminalSecret(store_id,
                ReflectUtils.toMap(request),
                new BaseObserver<TerminalSecretEntity>() {
                    @Override
                    protected void onResponse(TerminalSecretEntity result) {
                        // On a null entity nothing further happens, and scanning stays stopped.
                        if (result != null) {
                            // Writes the serial number and key into the SDK, then remembers
                            // store_id. A later executePay for the same store with an activated
                            // terminal then skips this fetch.
                            UpayTask.getInstance().writeTerminal(result.getSn(), result.getKey());
                            settingsPreferences.setKeyPayStoreId(store_id);
                            pay(resultString);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, String errorMsg) {
                        // Shows the server message and restarts spotting so the user can scan
                        // again.
                        showToast(errorMsg);
                        mViewBinding.qrCodeView.startSpot();
                    }
                });
    }

    private void playBeepSoundAndVibrate() {
        // Plays the scan sound and a 200 ms vibration.
        SoundPlayer.playSoundPoolResource(this, R.raw.scan);
        SoundPlayer.vibrate2(this, 200L);
    }

    /**
     * 注册光线传感器监听
     */
    public void setSensorEventListener() {
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);

        lightListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                float value = event.values[0];
                // A reading above 10 hides the flashlight toggle. A reading at or below 10 shows
                // it in the off style. Example: exactly 10.0 compares as 0, so the toggle shows.
                // Both branches do nothing while the torch is on.
                if (Float.compare(value, 10) > 0) {
                    if (!isOpen) {
                        mViewBinding.includeLight.layoutLight.setVisibility(View.GONE);
                    }
                } else {
                    if (!isOpen) {
                        mViewBinding.includeLight.layoutLight.setVisibility(View.VISIBLE);
                        mViewBinding.includeLight.ivLight.setImageResource(R.drawable.icon_light_gray);
                        mViewBinding.includeLight.tvLight.setText(R.string.light_up);
                    }
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };
        sensorManager.registerListener(lightListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_capture_store_active;
    }

    @Override
    protected void onPicSelected(Uri uri) {
        super.onPicSelected(uri);

        // Decodes the picture's file path. lifecycleSubject is passed along with the decode call.
        final Dialog dialog = DialogBuilder.withMessage(getString(R.string.scanning)).build();
        QrCodeUtils.decodeQrCode(uri.getPath(), lifecycleSubject, new Consumer<String>() {
            @Override
            public void accept(String result) {
                dialog.dismiss();

                // Spotting is stopped here too, so a camera hit cannot race the album result.
                mViewBinding.qrCodeView.stopSpot();

                // Blank or missing text shows the unrecognized-code dialog instead of calling
                // handleDecode.
                if (StringUtil2.isNotBlank(result)) {
                    try {
                        handleDecode(result);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    showUnrecognizedDialog(mViewBinding.qrCodeView);
                }
            }
        });
    }
}
