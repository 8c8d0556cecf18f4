/*
 * Scans a code through the camera for either a payment or a serial number, chosen by the "operate"
 * intent extra. onCreate picks the orientation and layout, then initUI binds the views, opens the
 * camera through CameraManager and attaches a CameraPreview fed by previewCb and autoFocusCB. Each
 * preview frame is rotated when in portrait, cut to the on-screen scan box by initCrop and passed
 * to ZBarDecoder. The first non-empty result stops the preview and goes to handleDecode. In pay
 * mode a numeric result submits the order and shows a countdown until the callback opens
 * showResultDialog, whose buttons broadcast the result and finish; in sn mode the text is returned
 * through setResult.
 */
package com.brisatix.upay.zbar.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dtr.zbar.build.ZBarDecoder;
import com.brisatix.upay.bean.UpayOrder;
import com.brisatix.upay.bean.UpayResult;
import com.brisatix.upay.common.UpayCallBack;
import com.brisatix.upay.common.UpayNoUIDispose;
import com.brisatix.upay.common.UpayTask;
import com.brisatix.upay.enumerate.OrderStatus;
import com.brisatix.upay.ui.CustomDialog;
import com.brisatix.upay.util.Dimension;
import com.brisatix.upay.util.PermissionsChecker;
import com.brisatix.upay.util.ResManager;
import com.brisatix.upay.util.SoundUtil;
import com.brisatix.upay.util.StringUtil;
import com.brisatix.upay.util.UIUtils;
import com.brisatix.upay.zbar.camera.CameraManager;
import com.brisatix.upay.zbar.camera.CameraPreview;

import java.io.IOException;

/**
 * 扫码界面
 *
 */
public class CaptureActivity extends Activity implements Handler.Callback {

    /**
     * Extra key under which the scanned text goes back to the calling activity in "sn" mode.
     */
    public static final String ARG_SCAN_RESULT = "arg_scan_result";

    private TranslateAnimation animation;
    private TextView total_amount;
    private TextView sacn_sn_text;
    private TextView tvBack, tvTitle, tvContent, tvCountdown;
    private RelativeLayout rl_title_bg;
    private LinearLayout capture_mask_bottom, llProgress;

    private RelativeLayout scanContainer;
    private RelativeLayout scanCropView;
    private ImageView scanLine;
    private FrameLayout scanPreview;
    private FrameLayout capturePreview;
    private ResManager mRes;
    private Rect mCropRect = null;

    /**
     * Read by doAutoFocus to decide whether to keep refocusing; cleared once a code is decoded or
     * the camera is released.
     */
    private boolean previewing = true;
    private CameraManager mCameraManager;
    private CameraPreview mPreview;
    private Camera mCamera;

    private boolean isPad = false;
    private String operate;
    private UpayOrder order;
    /**
     * Seconds left on the payment countdown; handleDecode and handleMessage post-decrement it into
     * each message's arg1.
     */
    private int time = 0;

    private PermissionsChecker permissionsChecker;
    private static final int PERMISSIONS_CODE = 800;
    //倒计时更新message,一秒更新一次
    private static final int SHOW_COUNTDOWN = 1;
    /**
     * Drives the countdown: every SHOW_COUNTDOWN message is routed back to handleMessage on this
     * activity's thread.
     */
    private Handler handler = new Handler(this);

    private final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA
    };

    //扫码声音
    private boolean playBeep;
    private boolean vibrate;
    private static final float BEEP_VOLUME = 0.10f;
    private static final long VIBRATE_DURATION = 200L;
    private MediaPlayer mediaPlayer;
    //结果提示音
    private int soundID;

    @Override
    public boolean handleMessage(Message msg) {
        // Once the activity is finishing, pending ticks are dropped so the chain stops and
        // finished views are not updated.
        if (isFinishing()) {
            handler.removeMessages(SHOW_COUNTDOWN);
            return true;
        }
        if (msg.what == SHOW_COUNTDOWN) {
            // arg1 holds the value to display. Starting from time = 35, the first tick shows "35s"
            // and queues 34, then 33, and so on, until "0s" appears about 35 seconds later.
            tvCountdown.setText(msg.arg1 + "s");
            // At zero no further tick is queued, so the chain ends here unless the payment
            // callback has already removed it.
            if (msg.arg1 == 0) {
                tvCountdown.setVisibility(View.GONE);
                tvContent.setText("处理时间较长，请耐心等待...");
            } else {
                Message newMsg = handler.obtainMessage(SHOW_COUNTDOWN);
                newMsg.arg1 = time--;
                handler.sendMessageDelayed(newMsg, 1000);
            }
        }

        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resources are looked up by name through ResManager, so every later view, layout, string
        // and raw id depends on this object.
        mRes = new ResManager(getPackageName());
        isPad = UIUtils.isPad(this);
        if (isPad) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The layout name must match the orientation chosen above: pad uses landscape and the pad
        // layout, phone uses portrait and the phone layout.
        setContentView(mRes.getLayout(isPad ? "activity_capture_pad" : "activity_capture_phone"));
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //结果提示-声音
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The beep is allowed only in normal ringer mode; silent or vibrate mode leaves playBeep
        // false, and initBeepSound then creates no player.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        // Runs on every resume, but the player is built only once because initBeepSound checks
        // that mediaPlayer is still null.
        initBeepSound();
        //结果提示-震动
        vibrate = true;
    }

    protected void initUI() {
        rl_title_bg = findViewById(mRes.getId("rl_title_bg"));
        tvTitle = findViewById(mRes.getId("tv_title"));
        capture_mask_bottom = findViewById(mRes.getId("capture_mask_bottom"));
        total_amount = findViewById(mRes.getId("total_amount"));
        sacn_sn_text = findViewById(mRes.getId("scan_sn_text"));
        llProgress = findViewById(mRes.getId("llProgress"));
        tvCountdown = findViewById(mRes.getId("tvCountdown"));
        tvContent = findViewById(mRes.getId("tvContent"));
        tvContent.setText(mRes.getString("dealing"));

        //intent传递的参数有：扫码来源，金额：分
        operate = getIntent().getStringExtra("operate");
        // operate comes straight from the intent; a null extra would throw here. Values other than
        // "pay" and "sn" leave the title and mask unchanged.
        if (operate.equals("pay")) {
            tvTitle.setText(mRes.getString("pay"));
            // total_amount must be a string of whole cents; Long.parseLong throws on anything
            // else.
            total_amount.setText("¥ " + UIUtils.centToString(Long.parseLong(getIntent().getStringExtra("total_amount"))));
            //扫的是付款码
            if (getIntent().hasExtra("UpayOrder")) {
                // order stays null unless this extra is present, and the pay branch of
                // handleDecode later calls setDynamic_id on it.
                order = (UpayOrder) getIntent().getSerializableExtra("UpayOrder");
            }
        } else if (operate.equals("sn")) {
            tvTitle.setText(mRes.getString("scan_sn"));
            sacn_sn_text.setVisibility(View.VISIBLE);
            capture_mask_bottom.setVisibility(View.GONE);
        }

        tvBack = findViewById(mRes.getId("tv_back"));
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        scanPreview = findViewById(mRes.getId("capture_preview"));
        scanContainer = findViewById(mRes.getId("capture_container"));
        scanCropView = findViewById(mRes.getId("capture_crop_view"));
        scanLine = findViewById(mRes.getId("capture_scan_line"));
        capturePreview = findViewById(mRes.getId("capture_preview"));

        // Created before the camera opens because autoFocusCB posts doAutoFocus to this handler.
        mHandler = new Handler();

        mCameraManager = new CameraManager(this); //创建一个CameraManager对象
        try {
            // On failure the dialog's only button finishes with RESULT_OK and an empty intent; the
            // return skips the preview and animation setup, so mCamera stays null.
            mCameraManager.openDriver(); //这里开启摄像头的驱动
        } catch (Exception ex) {
            ex.printStackTrace();
            new AlertDialog.Builder(CaptureActivity.this).setTitle("提示:").setMessage("摄像头异常，请检查应用是否有访问摄像头的权限，或重启设备后重试。").setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
            }).show();
            return;
        }
        mCamera = mCameraManager.getCamera();
        //添加Camera预览
        mPreview = new CameraPreview(this, mCamera, previewCb, autoFocusCB);
        scanPreview.addView(mPreview);

        // Moves the scan line from the top of its parent to 85% of the parent's height, over 3 s,
        // repeating forever and reversing each time, so it sweeps down and back up.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.85f);
        animation.setDuration(3000);
        animation.setRepeatCount(-1);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        scanLine.startAnimation(animation);
    }

    private Handler mHandler;

    // Mimic continuous auto-focusing 手动模拟连续聚焦
    Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
        public void onAutoFocus(boolean success, Camera camera) {
            // Each focus result, success or not, schedules another attempt 3 s later, which keeps
            // focusing for as long as previewing is true.
            mHandler.postDelayed(doAutoFocus, 3000); // 3s后继续执行自动聚焦
        }
    };

    private Runnable doAutoFocus = new Runnable() {
        public void run() {
            // Stops the focus loop once decoding has succeeded or the camera has been released,
            // because autoFocus needs a live preview.
            if (previewing) {
                mCamera.autoFocus(autoFocusCB);
            }
        }
    };

    Camera.PreviewCallback previewCb = new Camera.PreviewCallback() {
        public void onPreviewFrame(byte[] data, Camera camera) {
            // Reads the preview size from the camera parameters on every frame; the rotation and
            // the decoder both depend on it.
            Camera.Size size = camera.getParameters().getPreviewSize();

            byte[] rotatedData;
            if (isPad) {
                rotatedData = data;
            } else {
                // 竖屏时将预览数据顺时针旋转90度
                rotatedData = new byte[data.length];
                for (int y = 0; y < size.height; y++) {
                    for (int x = 0; x < size.width; x++) {
                        rotatedData[x * size.height + size.height - y - 1] = data[x + y * size.width];
                    }
                }
                // Width and height are swapped so the decoder receives the dimensions of the
                // rotated image.
                int tmp = size.width;
                size.width = size.height;
                size.height = tmp;
            }

            // The crop is recomputed on every frame from the current layout positions, so it
            // follows the scan box.
            initCrop();
            String codeNum = new ZBarDecoder().decodeCrop(rotatedData, size.width, size.height, mCropRect.left, mCropRect.top, mCropRect.width(), mCropRect.height());
            if (!TextUtils.isEmpty(codeNum)) {
                // Clears the flag and detaches the callback before handling the result, so no
                // further frame is decoded and handleDecode runs once per scan.
                previewing = false;
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();
                animation.cancel();
                handleDecode(codeNum);

            }


        }
    };

    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinds the beep after each play so the next start() plays it again from the
            // beginning.
            mediaPlayer.seekTo(0);
        }
    };

    private void restartScan() {
        previewing = true;
        mCamera.setPreviewCallback(previewCb);
        mCamera.startPreview();
        mCamera.autoFocus(autoFocusCB);
    }

    public void releaseCamera() {
        if (mCamera != null) {
            // Clearing previewing first makes any pending doAutoFocus do nothing. mCamera is set
            // to null afterwards, so later calls skip the whole block.
            previewing = false;
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * 获得扫码结果后处理
     */
    public void handleDecode(final String rawResult) {
        // The beep and vibration fire for every decoded code, including non-numeric ones that end
        // in the scan-error dialog.
        playBeepSoundAndVibrate();
        // Only numeric codes are accepted in either mode; anything else shows a SCAN_ERROR result
        // and never reaches the payment task.
        if (StringUtil.isNumeric(rawResult)) {
            if (operate.equals("pay")) {
                //显示进度
                llProgress.setVisibility(View.VISIBLE);
                //倒计时
                time = 35;
                // The first tick is sent immediately with arg1 35 and time left at 34;
                // handleMessage takes the chain on from there.
                Message msg = handler.obtainMessage(SHOW_COUNTDOWN);
                msg.arg1 = time--;
                handler.sendMessage(msg);
                //重置order 的dynamic_id
                order.setDynamic_id(rawResult);
                UpayNoUIDispose pay = new UpayNoUIDispose(order, new UpayCallBack() {
                    @Override
                    public void onExecuteResult(UpayResult upayResult) {
                        // Hides the progress and cancels any pending countdown tick before showing
                        // the result, so the countdown text stops changing.
                        llProgress.setVisibility(View.GONE);
                        handler.removeMessages(SHOW_COUNTDOWN);
                        showResultDialog(upayResult);
                    }
                }, CaptureActivity.this);
                pay.start();
            } else if (operate.equals("sn")) {
                //将数据返回给之前的Activity
                Intent intent = new Intent();
                intent.putExtra(ARG_SCAN_RESULT, rawResult);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            showResultDialog(new UpayResult(OrderStatus.SCAN_ERROR.code(), OrderStatus.SCAN_ERROR.msg()));
        }
    }

    private void showResultDialog(UpayResult upayResult) {
        // The result view is inflated per call, and each detail row inside it becomes visible only
        // when its field is non-empty.
        int layoutId = mRes.getLayout(isPad ? "result_layout_pad" : "result_layout_phone");
        View contentView = LayoutInflater.from(CaptureActivity.this).inflate(layoutId, null);
        LinearLayout errorCodeLayout = contentView.findViewById(mRes.getId("ll_error_code"));
        LinearLayout errorMsgLayout = contentView.findViewById(mRes.getId("ll_error_msg"));
        LinearLayout totalAmountLayout = contentView.findViewById(mRes.getId("ll_total_amount"));
        LinearLayout tradeNoLayout = contentView.findViewById(mRes.getId("ll_trade_no"));
        LinearLayout callPhoneLayout = contentView.findViewById(mRes.getId("ll_call_phone"));

        TextView errorCodeView = contentView.findViewById(mRes.getId("tvErrorCode"));
        TextView errorMsgView = contentView.findViewById(mRes.getId("tvErrorMsg"));
        TextView totalAmountView = contentView.findViewById(mRes.getId("tvTotalAmount"));
        TextView tradeNoView = contentView.findViewById(mRes.getId("tvTradeNo"));

        CustomDialog dialog = new CustomDialog(CaptureActivity.this, mRes);

        String result_code = upayResult.getResult_code();//PAY_SUCCESS/FAIL
        String error_code = upayResult.getError_code();//具体错误码
        String error_message = upayResult.getError_message();//结果描述
        String order_status = upayResult.getOrder_status();//交易状态
        String total_amount = upayResult.getTotal_amount();//总金额，单位：分
        String sn = upayResult.getSn();//流水号

        // A payment counts as successful if either result_code is "PAY_SUCCESS" or order_status is
        // "PAID"; every other combination takes the failure branch.
        if ((StringUtil.isNotEmpty(result_code) && result_code.equals("PAY_SUCCESS"))
                || (StringUtil.isNotEmpty(order_status) && order_status.equals("PAID"))) {
            // Only the raw id is picked here; the sound plays at the end, after the dialog is
            // shown.
            soundID = mRes.getRaw("success");

            dialog.setIvResult(mRes.getDrawable(isPad ? "pad_img_success" : "img_success"));
            dialog.setTvResult(getResources().getString(mRes.getString("trade_success")));
            if (StringUtil.isNotEmpty(total_amount)) {
                totalAmountLayout.setVisibility(View.VISIBLE);
                // total_amount is in cents; for example "1234" would go through centToString for
                // display after the "¥ " prefix.
                totalAmountView.setText("¥ " + UIUtils.centToString(Long.parseLong(total_amount)));
            }
            if (StringUtil.isNotEmpty(sn)) {
                tradeNoLayout.setVisibility(View.VISIBLE);
                tradeNoView.setText(sn);
            }
        } else {
            soundID = mRes.getRaw("failure");
            // A message containing the service phone number gets the error image and the call row
            // only; the code, message, amount and serial rows stay hidden.
            if (StringUtil.isNotEmpty(error_message) && error_message.contains("400-000-0000")) {
                dialog.setIvResult(mRes.getDrawable(isPad ? "pad_img_error" : "img_error"));
                dialog.setTvResult(getResources().getString(mRes.getString("trade_error")));
                callPhoneLayout.setVisibility(View.VISIBLE);
            } else {
                dialog.setIvResult(mRes.getDrawable(isPad ? "pad_img_fail" : "img_fail"));
                dialog.setTvResult(getResources().getString(mRes.getString("trade_fail")));
                if (StringUtil.isNotEmpty(error_code)) {
                    errorCodeLayout.setVisibility(View.VISIBLE);
                    errorCodeView.setText(error_code);
                }
                if (StringUtil.isNotEmpty(error_message)) {
                    errorMsgLayout.setVisibility(View.VISIBLE);
                    errorMsgView.setText(error_message);
                }
                if (StringUtil.isNotEmpty(total_amount)) {
                    totalAmountLayout.setVisibility(View.VISIBLE);
                    totalAmountView.setText("¥ " + UIUtils.centToString(Long.parseLong(total_amount)));
                }
                if (StringUtil.isNotEmpty(sn)) {
                    tradeNoLayout.setVisibility(View.VISIBLE);
                    tradeNoView.setText(sn);
                }
            }
        }
        dialog.addContentView(contentView);
        // The OK button and the back action both broadcast the same result and finish, so the
        // dialog ends the activity whichever way it is closed.
        dialog.setBtnOK(getResources().getString(mRes.getString("btn_ok")), new CustomDialog.OnOKClickListener() {
            @Override
            public void onOKClick() {
                sendBroadcastResult(upayResult);
            }
        });
        dialog.setBackClickListener(new CustomDialog.OnBackClickListener() {
            @Override
            public void onBackClick() {
                sendBroadcastResult(upayResult);
            }
        });
        // Skips showing the dialog if the activity is already finishing. The sound below still
        // plays whenever UpayTask.isPlaySound is true.
        if (!isFinishing()) {
            dialog.show();
        }
        if (UpayTask.isPlaySound) {
            SoundUtil.playSound(CaptureActivity.this, soundID);
        }
    }

    private void sendBroadcastResult(UpayResult upayResult){
        Intent sendIntent = new Intent();
        // Delivers the result to any receiver registered for the "com.brisatix.upay" action, with
        // the UpayResult as a serializable extra, then closes this screen.
        sendIntent.setAction("com.brisatix.upay");
        sendIntent.putExtra("UpayResult", upayResult);
        sendBroadcast(sendIntent);
        finish();
    }

    private void initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            // The hardware volume keys are tied to the music stream, the same stream the beep
            // plays on.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(mRes.getRaw("brisatix_beep"));
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                // The descriptor is closed once setDataSource has received its offset and length.
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // If loading fails, the player is dropped and playBeepSoundAndVibrate then skips
                // the sound.
                mediaPlayer = null;
            }
        }
    }

    private void playBeepSoundAndVibrate() {
        // Both the playBeep flag and a prepared player are required; either check failing silently
        // skips the beep.
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the camera and the beep player when the activity is destroyed; both are nulled
        // so later checks see them as gone.
        releaseCamera();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void initCrop() {
        int cameraWidth;
        int cameraHeight;
        // In portrait the frames are rotated before decoding, so the camera resolution's x and y
        // are swapped to match the rotated image.
        if (isPad) {//横屏
            cameraWidth = mCameraManager.getCameraResolution().x;
            cameraHeight = mCameraManager.getCameraResolution().y;
        } else {
            cameraWidth = mCameraManager.getCameraResolution().y;
            cameraHeight = mCameraManager.getCameraResolution().x;
        }

        /** 获取布局中扫描框的位置信息 */
        int[] location = new int[2];
        scanCropView.getLocationInWindow(location);

        int cropLeft = location[0];
        // Turns the window position into a position within the container by subtracting the status
        // bar height and a fixed 65 dp above the container.
        int cropTop = location[1] - Dimension.getStatusBarHeight(this) - UIUtils.dpToPx(65, this);

        int cropWidth = scanCropView.getWidth();
        int cropHeight = scanCropView.getHeight();

        /**
         * 获取布局容器的宽高
         * */
        int containerWidth = scanContainer.getWidth();
        int containerHeight = scanContainer.getHeight();

        /** 计算最终截取的矩形的左上角顶点x坐标 */
        int x = cropLeft * cameraWidth / containerWidth;
        /** 计算最终截取的矩形的左上角顶点y坐标 */
        int y = cropTop * cameraHeight / containerHeight;

        /** 计算最终截取的矩形的宽度 */
        int width = cropWidth * cameraWidth / containerWidth;
        /** 计算最终截取的矩形的高度 */
        int height = cropHeight * cameraHeight / containerHeight;
        // Right and bottom are offsets from the scaled origin. The decoder receives left, top,
        // width and height from this rect.
        mCropRect = new Rect(x, y, width + x, height + y);
    }

}
