/*
 * Runs one terminal operation per launch: activation, scan-to-charge, refund, revoke or QR
 * precreate, chosen by the execute type of the UpayOrder in the starting intent. execute() shows
 * the matching panel. PAY and PRECREATE start their request at once; the other types wait for a
 * button press in onClick. Every request in this class reports back through the single callBack,
 * which stops the countdown timer and hands the UpayResult to dealResultInfo. That method fills a
 * freshly inflated result view into the shared CustomDialog, and the dialog's OK or back action
 * broadcasts the result and finishes. A Timer thread and the Handler share the time field to drive
 * the on-screen second countdowns.
 */
package com.brisatix.upay.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.brisatix.upay.bean.UpayOrder;
import com.brisatix.upay.bean.UpayResult;
import com.brisatix.upay.common.UpayCallBack;
import com.brisatix.upay.common.UpayNoUIDispose;
import com.brisatix.upay.common.UpayTask;
import com.brisatix.upay.enumerate.OrderStatus;
import com.brisatix.upay.util.CreateCodeImage;
import com.brisatix.upay.util.DateUtil;
import com.brisatix.upay.util.Dimension;
import com.brisatix.upay.util.SoundUtil;
import com.brisatix.upay.util.StringUtil;
import com.brisatix.upay.util.ToastUtil;
import com.brisatix.upay.util.UIUtils;
import com.brisatix.upay.zbar.activity.CaptureActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own Handler callback, click listener and focus listener, so the countdown ticks and
 * the UI events all come back through the methods below.
 */
public class MainActivity extends BaseActivity implements Handler.Callback, View.OnClickListener, View.OnFocusChangeListener {

	/**
	 * Action string of the result broadcast sent by sendBroadcastResult; a receiver must register
	 * for this exact value to get the UpayResult.
	 */
	public static final String ACTION_UPAY_CALLBACK = "com.brisatix.upay";
	/**
	 * Values sent to CaptureActivity as the "operate" extra: SCAN_PAY_CODE for the PAY flow,
	 * SCAN_SN_CODE when scanning a trade number into the refund or revoke field.
	 */
	public static final String SCAN_PAY_CODE = "pay";
	public static final String SCAN_SN_CODE = "sn";

	private static final String Tag = "MainActivity";
	/**
	 * Request codes that onActivityResult switches on to decide what the scanned text is used for.
	 */
	private static final int REQUEST_PAY = 1;
	private static final int REQUEST_REFUND = 2;
	private static final int REQUEST_REVOKE = 3;
	/**
	 * Starting value in seconds for the processing countdown; with one tick per second,
	 * startTimer(35) reaches 0 after 35 seconds.
	 */
	private static final int REQUEST_TIME = 35;
	/**
	 * Message what codes: SHOW_COUNTDOWN is posted by the Timer thread, SHOW_PRECREATE_COUNTDOWN
	 * re-posts itself from handleMessage.
	 */
	private static final int SHOW_COUNTDOWN = 0x01;
	private static final int SHOW_PRECREATE_COUNTDOWN = 0x02;
	/**
	 * Traced: dealResultInfo posts 95 at once, then handleMessage posts 94, 93 and so on, one
	 * second apart, ending at 0 after 95 seconds.
	 */
	private static final int PRECREATE_TIMEOUT = 95;// 扫码支付订单失效时间，单位：秒

	/**
	 * Raw sound resource picked by dealResultInfo and the show helpers; showTradeDialog plays it,
	 * so it must be set before that call.
	 */
	private int soundID;
	/**
	 * Seconds left, shared by both countdowns: the Timer task decrements it for SHOW_COUNTDOWN and
	 * handleMessage decrements it for SHOW_PRECREATE_COUNTDOWN.
	 */
	private int time = 0;
	/**
	 * Non-null only while a processing countdown runs; startTimer reuses an existing timer, and
	 * callBack and onDestroy cancel and clear it.
	 */
	private Timer timer;
	/**
	 * Created with this activity as callback, so every posted countdown message is handled by
	 * handleMessage on the looper of the thread that built the activity.
	 */
	private Handler handler = new Handler(this);

	/**
	 * Read from the launching intent. Its execute type selects the branch in execute,
	 * dealResultInfo and the show helpers, and onClick and the check methods write user input into
	 * it before a request is sent.
	 */
	private UpayOrder order;
	UpayTask upayTask;
	/**
	 * One callback instance serves activation, pay, refund, revoke and precreate requests alike.
	 */
	private UpayCallBack callBack;
	/**
	 * Created lazily by dealResultInfo or showTipDialog, then reused for later results and tips.
	 */
	private CustomDialog dialog;
	private RelativeLayout rl_title_bg;
	private LinearLayout llPay;
	private LinearLayout llRefund;
	private LinearLayout llProgress;
	private LinearLayout llActivate;
	private LinearLayout llRevoke;
	private LinearLayout ll_error_code;
	private LinearLayout ll_error_msg;
	private LinearLayout ll_total_amount;
	private LinearLayout ll_trade_no;
	private LinearLayout ll_call_phone;
	private LinearLayout llScanCode;
	private LinearLayout llRevokeScanCode;
	private LinearLayout llPreCreate; // 扫码支付界面（显示二维码）
	private LinearLayout llPreCreateProgress; // 扫码支付进度界面

	private TextView tvPayAmount;
	private TextView tvTitle;
	private TextView tvBack;
	private TextView tvCountdown;
	private TextView tvContent;
	private TextView tvActivateBack;
	private Button btnActivate;
	private EditText etActivateCode;
	private TextView tvDeviceNameTip;
	private EditText etDeviceName;
	private TextView tvDeviceSnTip;
	private EditText etDeviceSn;
	private TextView tvTip;
	private Button btnRefund;
	private Button btnRevoke;
	private TextView tvRefundBack;
	private TextView tvRevokeBack;
	private TextView tvRefundNo;
	private TextView tvRevokeTime;
	private TextView tvRefundTime;
	private TextView tvRefundTradeNo;
	private EditText etRefundTradeNo;
	private TextView tvRefundAmount;
	private EditText etRefundAmount;
	private TextView tvRevokeTradeNo;
	private EditText etRevokeTradeNo;
	private TextView tvErrorCode;
	private TextView tvErrorMsg;
	private TextView tvTotalAmount;
	private TextView tvTradeNo;
	private ImageView ivQRCode; // 显示二维码的控件
	private TextView tvPreCreateTime; // 预处理界面中的申请二维码时长
	private TextView tvPreCreateAmount; // 预处理界面中显示二维码支付金额

	/**
	 * Renders countdown ticks on the main thread. Once the activity is finishing it drops queued
	 * countdown messages and returns, which also ends the self-re-posting precreate chain.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		Message second;
		if (isFinishing()) {
			handler.removeMessages(SHOW_COUNTDOWN);
			handler.removeMessages(SHOW_PRECREATE_COUNTDOWN);
			return true;
		}
		switch (msg.what) {
		case SHOW_COUNTDOWN:
			// Nothing is cancelled at 0: the number is hidden and the waiting text replaced, while
			// the request stays pending until callBack runs.
			tvCountdown.setText(msg.arg1 + "s");
			if (msg.arg1 == 0) {
				tvCountdown.setVisibility(View.GONE);
				tvContent.setText("处理时间较长，请耐心等待...");
			}
			break;
		case SHOW_PRECREATE_COUNTDOWN: // 二维码支付倒计时提示
			tvPreCreateTime.setText("请扫描上面的二维码完成收款(" + msg.arg1 + "s)");
			// At 0 only a toast is shown and no further message is posted; the QR code stays on
			// screen.
			if (msg.arg1 == 0) {
				ToastUtil.toast(MainActivity.this, "付款失败");
			} else {
				// Each new message carries the current value and then decrements it, so after a
				// message showing 95 the next one, a second later, shows 94.
				second = handler.obtainMessage(SHOW_PRECREATE_COUNTDOWN);
				second.arg1 = time--;
				handler.sendMessageDelayed(second, 1000);
			}
			break;
		}
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mRes resolves resources by name; isPad picks the tablet or phone layout, which must
		// contain the ids looked up in initView.
		setContentView(mRes.getLayout(isPad ? "activity_main_pad" : "activity_main_phone"));
		initView();
		execute();
	}

	/**
	 * 初始化控件并设置点击、焦点监听
	 */
	private void initView() {
		// Views are looked up by name through mRes, and onClick compares ids through the same
		// names, so renaming a layout id means changing both places.
		rl_title_bg = (RelativeLayout) findViewById(mRes.getId("rl_title_bg"));
		tvTitle = (TextView) findViewById(mRes.getId("tv_title"));
		tvBack = (TextView) findViewById(mRes.getId("tv_back"));
		tvBack.setOnClickListener(this);
		// 加载进度条
		llProgress = (LinearLayout) findViewById(mRes.getId("llProgress"));
		tvCountdown = (TextView) findViewById(mRes.getId("tvCountdown"));
		tvContent = (TextView) findViewById(mRes.getId("tvContent"));
		// 激活
		llActivate = (LinearLayout) findViewById(mRes.getId("llActivate"));
		tvActivateBack = (TextView) findViewById(mRes.getId("tvActivateBack"));
		// On pads execute hides the title bar (and tv_back) for these panels, so these panel back
		// links are the way out; on phones they get no listener.
		if (isPad) {
			tvActivateBack.setOnClickListener(this);
		}
		etActivateCode = (EditText) findViewById(mRes.getId("etActivateCode"));
		// Input types limit the keyboard: numbers for the activation code, plain text for device
		// name, device sn and trade numbers.
		etActivateCode.setInputType(InputType.TYPE_CLASS_NUMBER);
		etDeviceName = (EditText) findViewById(mRes.getId("etDeviceName"));
		etDeviceName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		etDeviceName.setOnFocusChangeListener(this);
		tvDeviceNameTip = (TextView) findViewById(mRes.getId("tvDeviceNameTip"));
		etDeviceSn = (EditText) findViewById(mRes.getId("etDeviceSn"));
		etDeviceSn.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		etDeviceSn.setOnFocusChangeListener(this);
		tvDeviceSnTip = (TextView) findViewById(mRes.getId("tvDeviceSnTip"));
		tvTip = (TextView) findViewById(mRes.getId("tvTip"));
		tvTip.setOnClickListener(this);
		btnActivate = (Button) findViewById(mRes.getId("btnActivate"));
		btnActivate.setOnClickListener(this);
		// 支付
		llPay = (LinearLayout) findViewById(mRes.getId("llPay"));
		tvPayAmount = (TextView) findViewById(mRes.getId("tvPayAmount"));
		// 退款
		llRefund = (LinearLayout) findViewById(mRes.getId("llRefund"));
		tvRefundBack = (TextView) findViewById(mRes.getId("tvRefundBack"));
		if (isPad) {
			tvRefundBack.setOnClickListener(this);
		}
		tvRefundNo = (TextView) findViewById(mRes.getId("tvRefundNo"));
		tvRefundTime = (TextView) findViewById(mRes.getId("tvRefundTime"));
		tvRefundTradeNo = (TextView) findViewById(mRes.getId("tvTradeNo"));
		// Shares its row with tvRefundTradeNo: execute shows one or the other, and
		// checkRefundTradeNo reads this field only while it is visible.
		etRefundTradeNo = (EditText) findViewById(mRes.getId("etTradeNo"));
		etRefundTradeNo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		llScanCode = (LinearLayout) findViewById(mRes.getId("llScanCode"));
		llScanCode.setOnClickListener(this);
		tvRefundAmount = (TextView) findViewById(mRes.getId("tvRefundAmount"));
		etRefundAmount = (EditText) findViewById(mRes.getId("etRefundAmount"));
		// Decimal entry in yuan-style text; onClick converts it with UIUtils.stringToCent before
		// storing it in the order.
		etRefundAmount.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
		btnRefund = (Button) findViewById(mRes.getId("btnRefund"));
		btnRefund.setOnClickListener(this);
		// 撤销
		llRevoke = (LinearLayout) findViewById(mRes.getId("llRevoke"));
		tvRevokeBack = (TextView) findViewById(mRes.getId("tvRevokeBack"));
		if (isPad) {
			tvRevokeBack.setOnClickListener(this);
		}
		tvRevokeTime = (TextView) findViewById(mRes.getId("tvRevokeTime"));
		tvRevokeTradeNo = (TextView) findViewById(mRes.getId("tvRevokeTradeNo"));
		etRevokeTradeNo = (EditText) findViewById(mRes.getId("etRevokeTradeNo"));
		etRevokeTradeNo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		llRevokeScanCode = (LinearLayout) findViewById(mRes.getId("llRevokeScanCode"));
		llRevokeScanCode.setOnClickListener(this);
		btnRevoke = (Button) findViewById(mRes.getId("btnRevoke"));
		btnRevoke.setOnClickListener(this);
		// 加载预处理进度
		llPreCreateProgress = (LinearLayout) findViewById(mRes.getId("llPreCreateProgress"));
		// 扫码支付（加载二维码）
		llPreCreate = (LinearLayout) findViewById(mRes.getId("llPreCreate"));
		ivQRCode = (ImageView) findViewById(mRes.getId("ivQRCode"));
		tvPreCreateAmount = (TextView) findViewById(mRes.getId("tvPreCreateAmount"));
		tvPreCreateTime = (TextView) findViewById(mRes.getId("tvPreCreateTime"));
	}

	/**
	 * Must run after initView, since every branch writes into views bound there.
	 */
	private void execute() {
		// The caller must supply a UpayOrder under "UpayOrder"; the switch below dereferences it
		// without a check.
		order = (UpayOrder) getIntent().getSerializableExtra("UpayOrder"); // 接收订单数据
		upayTask = UpayTask.getInstance(); // 实例化UpayTask
		// Hides only llProgress and the processing timer; for PRECREATE the llPreCreateProgress
		// panel is hidden later by dealResultInfo.
		callBack = new UpayCallBack() { // 实例化返回，回去处理的结果
			@Override
			public void onExecuteResult(UpayResult upayResult) {// 统一返回处理结果
				llProgress.setVisibility(View.GONE); // 关闭进度条
				if (timer != null) {
					timer.cancel();
					timer = null;
				}
				dealResultInfo(upayResult);
			}
		};
		switch (order.getExecuteType()) {
		case ACTIVATE:
			tvTitle.setText(mRes.getString("activate"));
			if (isPad) {
				rl_title_bg.setVisibility(View.GONE); // 激活使用全屏显示
			}
			tvContent.setText(mRes.getString("activating"));
			llActivate.setVisibility(View.VISIBLE);
			break;
		case PAY:
			tvTitle.setText(mRes.getString("pay"));
			tvContent.setText(mRes.getString("dealing"));
			llPay.setVisibility(View.VISIBLE);
			// Amounts are carried as strings of cents and parsed with Long.parseLong, which throws
			// on a blank or non-numeric value.
			tvPayAmount.setText("¥ " + UIUtils.centToString(Long.parseLong(order.getTotal_amount())));
			// The scanner opens immediately with no form; in this class, onActivityResult receives
			// the scanned code under REQUEST_PAY and submits the payment through upayTask.
			Intent payIntent = new Intent(this, CaptureActivity.class);
			payIntent.putExtra("operate", SCAN_PAY_CODE);// 扫码支付
			payIntent.putExtra("total_amount", order.getTotal_amount());
			payIntent.putExtra("UpayOrder", order);
			// CaptureActivity pays the scanned code with this order and broadcasts the result itself.
			startActivityForResult(payIntent, REQUEST_PAY);
			break;
		case REFUND:
			tvTitle.setText(mRes.getString("refund"));
			if (isPad) {
				rl_title_bg.setVisibility(View.GONE); // 刷卡退款使用全屏显示
			}
			tvContent.setText(mRes.getString("dealing"));
			llRefund.setVisibility(View.VISIBLE);
			tvRefundNo.setText(order.getRefund_request_no());
			tvRefundTime.setText(DateUtil.formatSystemDate("yyyy-MM-dd HH:mm:ss"));
			// When the order already carries the number for the chosen refund model (client_sn for
			// CLIENT_SN, sn otherwise), it is shown read-only and the text field and scan button
			// are hidden, which makes checkRefundTradeNo accept without reading input.
			if (order.getRefundModel() == UpayOrder.RefundModel.CLIENT_SN) {
				if (StringUtil.isNotEmpty(order.getClient_sn())) {
					tvRefundTradeNo.setVisibility(View.VISIBLE);
					etRefundTradeNo.setVisibility(View.GONE);
					llScanCode.setVisibility(View.GONE);
					tvRefundTradeNo.setText(order.getClient_sn());
				}
			} else {
				if (StringUtil.isNotEmpty(order.getSn())) {
					tvRefundTradeNo.setVisibility(View.VISIBLE);
					etRefundTradeNo.setVisibility(View.GONE);
					llScanCode.setVisibility(View.GONE);
					tvRefundTradeNo.setText(order.getSn());
				}
			}
			// A preset refund amount is shown read-only; hiding etRefundAmount makes onClick keep
			// the order's amount instead of reading one.
			if (StringUtil.isNotEmpty(order.getRefund_amount())) {
				tvRefundAmount.setVisibility(View.VISIBLE);
				etRefundAmount.setVisibility(View.GONE);
				tvRefundAmount.setText("¥ " + UIUtils.centToString(Long.parseLong(order.getRefund_amount())));
			}
			break;
		case REVOKE:
			tvTitle.setText(mRes.getString("revoke"));
			if (isPad) {
				rl_title_bg.setVisibility(View.GONE); // 刷卡撤销使用全屏显示
			}
			tvContent.setText(mRes.getString("dealing"));
			llRevoke.setVisibility(View.VISIBLE);
			tvRevokeTime.setText(DateUtil.formatSystemDate("yyyy-MM-dd HH:mm:ss"));
			// Same rule as refund: a preset number for the revoke model hides the input and scan
			// button, so checkRevokeTradeNo skips reading.
			if (order.getRevokeModel() == UpayOrder.RevokeModel.CLIENT_SN) {
				if (StringUtil.isNotEmpty(order.getClient_sn())) {
					tvRevokeTradeNo.setVisibility(View.VISIBLE);
					etRevokeTradeNo.setVisibility(View.GONE);
					llRevokeScanCode.setVisibility(View.GONE);
					tvRevokeTradeNo.setText(order.getClient_sn());
				}
			} else {
				if (StringUtil.isNotEmpty(order.getSn())) {
					tvRevokeTradeNo.setVisibility(View.VISIBLE);
					etRevokeTradeNo.setVisibility(View.GONE);
					llRevokeScanCode.setVisibility(View.GONE);
					tvRevokeTradeNo.setText(order.getSn());
				}
			}
			break;
		// No form: the precreate request goes out at once and its result comes back through
		// callBack into dealResultInfo.
		case PRECREATE: // 扫码支付，预创建订单
			tvTitle.setText(mRes.getString("pay"));
			llPreCreateProgress.setVisibility(View.VISIBLE); // 加载扫码支付进度界面
			new UpayNoUIDispose(order, callBack, this).start();
			break;
		}
	}

	/**
	 * 处理返回结果
	 *
	 * @param upayResult
	 */
	private void dealResultInfo(UpayResult upayResult) {
		// 设置结果提示view
		int layout = mRes.getLayout(isPad ? "result_layout_pad" : "result_layout_phone");
		// A new view is inflated on each call and the result fields are rebound to it, so the show
		// helpers below write into the view that is then added to the dialog.
		View view = LayoutInflater.from(this).inflate(layout, null);
		ll_error_code = (LinearLayout) view.findViewById(mRes.getId("ll_error_code"));
		ll_error_msg = (LinearLayout) view.findViewById(mRes.getId("ll_error_msg"));
		ll_total_amount = (LinearLayout) view.findViewById(mRes.getId("ll_total_amount"));
		ll_trade_no = (LinearLayout) view.findViewById(mRes.getId("ll_trade_no"));
		ll_call_phone = (LinearLayout) view.findViewById(mRes.getId("ll_call_phone"));
		tvErrorCode = (TextView) view.findViewById(mRes.getId("tvErrorCode"));
		tvErrorMsg = (TextView) view.findViewById(mRes.getId("tvErrorMsg"));
		tvTotalAmount = (TextView) view.findViewById(mRes.getId("tvTotalAmount"));
		tvTradeNo = (TextView) view.findViewById(mRes.getId("tvTradeNo"));
		if (dialog == null) {
			dialog = new CustomDialog(this, mRes);
		}
		final String result_code = upayResult.getResult_code();
		final String error_code = upayResult.getError_code();
		final String error_msg = upayResult.getError_message();
		final String order_status = upayResult.getOrder_status();
		final String total_amount = upayResult.getTotal_amount();
		final String sn = upayResult.getSn();
		final String client_sn = upayResult.getClient_sn();
		switch (order.getExecuteType()) {
		case ACTIVATE:
			// On success only icon and text are set; the error rows and the content view are added
			// only on failure.
			if (StringUtil.isNotEmpty(result_code) && result_code.equals(OrderStatus.ACTIVATE_SUCCESS.code())) {
				soundID = mRes.getRaw("success");
				dialog.setIvResult(mRes.getDrawable(isPad ? "pad_img_success" : "img_success"));
				dialog.setTvResult(getResources().getString(mRes.getString("activate_success")));
			} else {
				soundID = mRes.getRaw("failure");
				dialog.setIvResult(mRes.getDrawable(isPad ? "pad_img_fail" : "img_fail"));
				dialog.setTvResult(getResources().getString(mRes.getString("activate_fail")));
				ll_error_code.setVisibility(View.VISIBLE);
				ll_error_msg.setVisibility(View.VISIBLE);
				tvErrorCode.setText(error_code);
				tvErrorMsg.setText(error_msg);
				dialog.addContentView(view);
			}
			showTradeDialog(upayResult);
			break;
		case PAY:
			// && binds tighter than ||, so success means either result_code PAY_SUCCESS or
			// order_status PAID, each checked for emptiness first.
			if (StringUtil.isNotEmpty(result_code) && result_code.equals("PAY_SUCCESS")
					|| StringUtil.isNotEmpty(order_status) && order_status.equals("PAID")) {// 如果返回码为PAY_SUCCESS或者订单状态paid则支付订单成功
				showSuccessInfo(total_amount, sn, client_sn);
			} else if (StringUtil.isNotEmpty(error_msg) && error_msg.contains("400-000-0000")) {
				showErrorInfo(ll_call_phone);
			} else {// 或者直接显示错误信息
				showFailInfo(error_code, error_msg, total_amount, sn, client_sn);
			}
			// Added after the helpers have filled the view, then the dialog is shown with the
			// result attached to its buttons.
			dialog.addContentView(view);
			showTradeDialog(upayResult);
			break;
		case REFUND:
			if (StringUtil.isNotEmpty(result_code) && result_code.equals("REFUND_SUCCESS")) {// 如果返回码为REFUND_SUCCESS则表示退款成功
				showSuccessInfo(total_amount, sn, client_sn);
			} else if (StringUtil.isNotEmpty(error_msg) && error_msg.contains("400-000-0000")) {
				showErrorInfo(ll_call_phone);
			} else {// 或者直接显示错误信息
				showFailInfo(error_code, error_msg, total_amount, sn, client_sn);
			}
			dialog.addContentView(view);
			showTradeDialog(upayResult);
			break;
		case REVOKE:
			// Either cancel code counts as a successful revoke; any other result_code falls
			// through to the error or failure layout.
			if (StringUtil.isNotEmpty(result_code)
					&& (result_code.equals("CANCEL_SUCCESS") || result_code.equals("CANCEL_ABORT_SUCCESS"))) {// 如果返回码为CANCEL_SUCCESS或者CANCEL_ABORT_SUCCESS则表示订单撤销成功
				showSuccessInfo(total_amount, sn, client_sn);
			} else if (StringUtil.isNotEmpty(error_msg) && error_msg.contains("400-000-0000")) {
				showErrorInfo(ll_call_phone);
			} else {// 或者直接显示错误信息
				showFailInfo(error_code, error_msg, total_amount, sn, client_sn);
			}
			dialog.addContentView(view);
			showTradeDialog(upayResult);
			break;
		case PRECREATE: // 扫码支付，预创建订单
			if (StringUtil.isNotEmpty(result_code) && result_code.equals("PRECREATE_SUCCESS")) {
				// 预处理成功，展示二维码，并且进行倒计时提示
				llPreCreateProgress.setVisibility(View.GONE); // 进度栏消失
				llPreCreate.setVisibility(View.VISIBLE); // 显示扫码支付界面
				// getDimension returns pixels as a float; the truncated int is used for both
				// sides, giving a square bitmap.
				int width;
				if (isPad) {
					width = (int) getResources().getDimension(mRes.getDimen("pad_qr_code_width")); // 获取二维码的宽度
				} else {
					width = (int) getResources().getDimension(mRes.getDimen("phone_qr_code_width")); // 获取二维码的宽度
				}
				Bitmap bitmap = CreateCodeImage.createQRImage(upayResult.getQr_code(), width, width); // 高度与宽度一致形成正方形
				ivQRCode.setImageBitmap(bitmap); // 显示二维码
				tvPreCreateAmount.setText("¥ " + UIUtils.centToString(Long.parseLong(upayResult.getTotal_amount()))); // 获取支付金额
				// Resets the shared counter and posts the first tick immediately; handleMessage
				// re-posts once per second after that.
				time = PRECREATE_TIMEOUT; // 获取订单过期时间
				Message second = handler.obtainMessage(SHOW_PRECREATE_COUNTDOWN);
				second.arg1 = time--;
				handler.sendMessage(second);
				// This break leaves the switch, so a successful precreate opens no dialog and
				// broadcasts nothing yet; the branches below handle any other PRECREATE result.
				break;
			} else if (StringUtil.isNotEmpty(result_code) && result_code.equals("PAY_SUCCESS")
					|| StringUtil.isNotEmpty(order_status) && order_status.equals("PAID")) {
				// 收款成功并显示成功界面
				showSuccessInfo(total_amount, sn, client_sn);
			} else if (StringUtil.isNotEmpty(error_msg) && error_msg.contains("400-000-0000")) {
				showErrorInfo(ll_call_phone);
			} else {// 或者直接显示错误信息
				showFailInfo(error_code, error_msg, total_amount, sn, client_sn);
			}
			dialog.addContentView(view);
			showTradeDialog(upayResult);
			break;
		}
	}

	/**
	 * 展示成功信息
	 *
	 * @param total_amount
	 * @param sn
	 */
	private void showSuccessInfo(String total_amount, String sn, String clientSn) {
		soundID = mRes.getRaw("success"); // 成功铃声
		dialog.setIvResult(mRes.getDrawable(isPad ? "pad_img_success" : "img_success"));
		if (order.getExecuteType() == UpayOrder.ExecuteType.REFUND) {
			dialog.setTvResult(getResources().getString(mRes.getString("refund_success")));
			setRefundTradeNo(sn, clientSn);
		} else if (order.getExecuteType() == UpayOrder.ExecuteType.REVOKE) {
			dialog.setTvResult(getResources().getString(mRes.getString("revoke_success")));
			setRevokeTradeNo(sn, clientSn);
		} else {
			dialog.setTvResult(getResources().getString(mRes.getString("trade_success")));
			if (StringUtil.isNotEmpty(sn)) {
				ll_trade_no.setVisibility(View.VISIBLE);
				tvTradeNo.setText(sn);
			}
		}
		if (StringUtil.isNotEmpty(total_amount)) {
			ll_total_amount.setVisibility(View.VISIBLE);
			tvTotalAmount.setText("¥ " + UIUtils.centToString(Long.parseLong(total_amount)));
		}
	}

	/**
	 * 展示失败信息
	 *
	 * @param error_code
	 * @param error_msg
	 * @param total_amount
	 * @param sn
	 */
	private void showFailInfo(String error_code, String error_msg, String total_amount, String sn, String clientSn) {
		soundID = mRes.getRaw("failure"); // 失败铃声
		dialog.setIvResult(mRes.getDrawable(isPad ? "pad_img_fail" : "img_fail"));
		if (order.getExecuteType() == UpayOrder.ExecuteType.REFUND) {
			dialog.setTvResult(getResources().getString(mRes.getString("refund_fail")));
			setRefundTradeNo(sn, clientSn);
		} else if (order.getExecuteType() == UpayOrder.ExecuteType.REVOKE) {
			dialog.setTvResult(getResources().getString(mRes.getString("revoke_fail")));
			setRevokeTradeNo(sn, clientSn);
		} else {
			dialog.setTvResult(getResources().getString(mRes.getString("trade_fail")));
			if (StringUtil.isNotEmpty(sn)) {
				ll_trade_no.setVisibility(View.VISIBLE);
				tvTradeNo.setText(sn);
			}
		}
		if (StringUtil.isNotEmpty(error_code)) {
			ll_error_code.setVisibility(View.VISIBLE);
			tvErrorCode.setText(error_code);
		}
		if (StringUtil.isNotEmpty(error_msg)) {
			ll_error_msg.setVisibility(View.VISIBLE);
			tvErrorMsg.setText(error_msg);
		}
		if (StringUtil.isNotEmpty(total_amount)) {
			ll_total_amount.setVisibility(View.VISIBLE);
			tvTotalAmount.setText("¥ " + UIUtils.centToString(Long.parseLong(total_amount)));
		}
	}

	/**
	 * 展示错误信息
	 *
	 * @param view
	 */
	private void showErrorInfo(LinearLayout view) {
		soundID = mRes.getRaw("failure"); // 失败铃声
		dialog.setIvResult(mRes.getDrawable(isPad ? "pad_img_error" : "img_error"));
		if (order.getExecuteType() == UpayOrder.ExecuteType.REFUND) {
			dialog.setTvResult(getResources().getString(mRes.getString("refund_error")));
		} else if (order.getExecuteType() == UpayOrder.ExecuteType.REVOKE) {
			dialog.setTvResult(getResources().getString(mRes.getString("revoke_error")));
		} else {
			dialog.setTvResult(getResources().getString(mRes.getString("trade_error")));
		}
		view.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置退款流水号，用于显示
	 *
	 * @param sn
	 * @param clientSn
	 */
	private void setRefundTradeNo(String sn, String clientSn) {
		if (order.getRefundModel() == UpayOrder.RefundModel.CLIENT_SN) {
			if (StringUtil.isNotEmpty(clientSn)) {
				ll_trade_no.setVisibility(View.VISIBLE);
				tvTradeNo.setText(clientSn);
			}
		} else {
			if (StringUtil.isNotEmpty(sn)) {
				ll_trade_no.setVisibility(View.VISIBLE);
				tvTradeNo.setText(sn);
			}
		}
	}

	/**
	 * 设置撤销流水号，用于显示
	 *
	 * @param sn
	 * @param clientSn
	 */
	private void setRevokeTradeNo(String sn, String clientSn) {
		if (order.getRevokeModel() == UpayOrder.RevokeModel.CLIENT_SN) {
			if (StringUtil.isNotEmpty(clientSn)) {
				ll_trade_no.setVisibility(View.VISIBLE);
				tvTradeNo.setText(clientSn);
			}
		} else {
			if (StringUtil.isNotEmpty(sn)) {
				ll_trade_no.setVisibility(View.VISIBLE);
				tvTradeNo.setText(sn);
			}
		}
	}

	/**
	 * 展示支付，退款，撤销结果提示框
	 *
	 * @param upayResult
	 */
	private void showTradeDialog(final UpayResult upayResult) {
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
		// The dialog is skipped when the activity is already finishing, but the sound below still
		// plays.
		if (!isFinishing()) {
			dialog.show(); // show之前，判断是否已经destory
		}
		// Playback is governed by the static UpayTask.isPlaySound flag; soundID must already be
		// set by the branch that chose the outcome.
		if (UpayTask.isPlaySound) {
			SoundUtil.playSound(this, soundID);
		}
	}

	/**
	 * 展示提示框
	 */
	private void showTipDialog() {
		if (dialog == null) {
			dialog = new CustomDialog(this, mRes);
		}
		dialog.setIvResult(0);
		dialog.setTvResult(getResources().getString(mRes.getString("warm_tip")));
		TextView tv = new TextView(this);
		tv.setText("您可以输入自定义的终端名及终端号便于后续的查账与对账");
		tv.setTextSize(Dimension.dip2px(6, this));
		tv.setTextColor(getResources().getColor(mRes.getColor("font_gray")));
		tv.setPadding(Dimension.dip2px(20, this), 0, Dimension.dip2px(20, this), 0);
		dialog.addContentView(tv);
		dialog.setBtnOK(getResources().getString(mRes.getString("know")), new CustomDialog.OnOKClickListener() {
			@Override
			public void onOKClick() {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		// Reports the click to VdsAgent before any handling; the VdsAgent.trackEditTextSilent
		// calls below are also how field text is read.
		VdsAgent.onClick(this, v);
		int id = v.getId();
		// All back links just finish, without a broadcast.
		if (id == mRes.getId("tv_back") || id == mRes.getId("tvActivateBack") || id == mRes.getId("tvRefundBack") || id == mRes.getId("tvRevokeBack")) {
			finish();
		} else if (id == mRes.getId("btnActivate")) {
			// Only the activation code is required; device name and sn are written into the order
			// even when empty.
			String activate_code = VdsAgent.trackEditTextSilent(etActivateCode).toString().trim();
			String device_name = VdsAgent.trackEditTextSilent(etDeviceName).toString().trim();
			String device_sn = VdsAgent.trackEditTextSilent(etDeviceSn).toString().trim();
			if (StringUtil.isEmpty(activate_code)) {
				ToastUtil.toast(this, mRes.getString("input_activate_code"));
			} else {
				UIUtils.hideKeyboard(this, etActivateCode); // 隐藏激活码输入规范
				llProgress.setVisibility(View.VISIBLE); // 显示正在处理界面
				// The countdown starts before the request is sent; callBack cancels it when the
				// result arrives.
				startTimer(REQUEST_TIME);
				order.setCode(activate_code); // 设置激活码
				order.setDevice_sn(device_sn);
				order.setDevice_name(device_name);
				new UpayNoUIDispose(order, callBack, this).activate(); // 开始执行激活处理
			}
		} else if (id == mRes.getId("btnRefund")) {
			if (!checkRefundTradeNo(etRefundTradeNo)) {
				return;
			}
			// A visible amount field means execute found no preset amount, so the typed value must
			// be non-empty and is stored in the order as cents.
			if (etRefundAmount.getVisibility() == View.VISIBLE) {
				String refund_amount = VdsAgent.trackEditTextSilent(etRefundAmount).toString().trim();
				if (StringUtil.isEmpty(refund_amount)) {
					ToastUtil.toast(this, mRes.getString("input_refund_amount"));
					return;
				}
				order.setRefund_amount("" + UIUtils.stringToCent(refund_amount));// 不为空则设置退款金额
				UIUtils.hideKeyboard(this, etRefundAmount); // 隐藏退款金额输入规范
			}
			llProgress.setVisibility(View.VISIBLE); // 显示正在处理界面
			startTimer(REQUEST_TIME);
			// Refund, revoke and precreate all call start() on a new UpayNoUIDispose with the same
			// order and callback; only the order's contents differ.
			new UpayNoUIDispose(order, callBack, this).start(); // 开始执行退款处理
		} else if (id == mRes.getId("btnRevoke")) {
			if (!checkRevokeTradeNo(etRevokeTradeNo)) {
				return;
			}
			llProgress.setVisibility(View.VISIBLE); // 显示正在处理界面
			startTimer(REQUEST_TIME);
			new UpayNoUIDispose(order, callBack, this).start(); // 开始执行撤销处理
		} else if (id == mRes.getId("llScanCode")) {
			// Scanning only fills the trade-number field in onActivityResult; the user still has
			// to press the refund or revoke button.
			Intent snIntent = new Intent(this, CaptureActivity.class);
			snIntent.putExtra("operate", SCAN_SN_CODE);// 扫码退款
			startActivityForResult(snIntent, REQUEST_REFUND);
		} else if (id == mRes.getId("llRevokeScanCode")) {
			Intent snIntent = new Intent(this, CaptureActivity.class);
			snIntent.putExtra("operate", SCAN_SN_CODE);// 扫码撤销
			startActivityForResult(snIntent, REQUEST_REVOKE);
		} else if (id == mRes.getId("tvTip")) {
			showTipDialog();
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		int id = v.getId();
		if (id == mRes.getId("etDeviceName")) {
			if (hasFocus) {
				tvDeviceNameTip.setVisibility(View.VISIBLE);
				tvDeviceSnTip.setVisibility(View.GONE);
			}
		} else if (id == mRes.getId("etDeviceSn")) {
			if (hasFocus) {
				tvDeviceNameTip.setVisibility(View.GONE);
				tvDeviceSnTip.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 检查输入的退款流水号
	 *
	 * @param et
	 * @return
	 */
	private boolean checkRefundTradeNo(EditText et) {
		if (order.getRefundModel() == UpayOrder.RefundModel.CLIENT_SN) {
			if (et.getVisibility() == View.VISIBLE) {
				String client_sn = VdsAgent.trackEditTextSilent(et).toString().trim();
				if (StringUtil.isEmpty(client_sn)) {
					ToastUtil.toast(this, mRes.getString("input_trade_no"));
					return false;
				} else {
					order.setClient_sn(client_sn);// 不为空则设置订单号
					UIUtils.hideKeyboard(this, et); // 隐藏输入规范
				}
			}
		} else {
			if (et.getVisibility() == View.VISIBLE) {
				String sn = VdsAgent.trackEditTextSilent(et).toString().trim();
				if (StringUtil.isEmpty(sn)) {
					ToastUtil.toast(this, mRes.getString("input_trade_no"));
					return false;
				} else {
					order.setSn(sn);// 不为空则设置订单号
					UIUtils.hideKeyboard(this, et); // 隐藏输入规范
				}
			}
		}
		return true;
	}

	/**
	 * 检查输入的撤销流水号
	 *
	 * @param et
	 * @return
	 */
	private boolean checkRevokeTradeNo(EditText et) {
		if (order.getRevokeModel() == UpayOrder.RevokeModel.CLIENT_SN) {
			if (et.getVisibility() == View.VISIBLE) {
				String client_sn = VdsAgent.trackEditTextSilent(et).toString().trim();
				if (StringUtil.isEmpty(client_sn)) {
					ToastUtil.toast(this, mRes.getString("input_trade_no"));
					return false;
				} else {
					order.setClient_sn(client_sn);// 不为空则设置订单号
					UIUtils.hideKeyboard(this, et); // 隐藏输入规范
				}
			}
		} else {
			if (et.getVisibility() == View.VISIBLE) {
				String sn = VdsAgent.trackEditTextSilent(et).toString().trim();
				if (StringUtil.isEmpty(sn)) {
					ToastUtil.toast(this, mRes.getString("input_trade_no"));
					return false;
				} else {
					order.setSn(sn);// 不为空则设置订单号
					UIUtils.hideKeyboard(this, et); // 隐藏输入规范
				}
			}
		}
		return true;
	}

	/**
	 * 开始倒计时，每秒发送一次剩余秒数用于进度界面显示
	 *
	 * @param time
	 */
	private void startTimer(int time) {
		this.time = time;
		if (timer == null) {
			timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					Message second = handler.obtainMessage(SHOW_COUNTDOWN);
					second.arg1 = MainActivity.this.time--;
					handler.sendMessage(second);
				}
			}, 0, 1000);
		}
	}

	/**
	 * 发送广播将结果发送给外界
	 *
	 * @param upayResult
	 */
	private void sendBroadcastResult(UpayResult upayResult) {
		Intent intent = new Intent();
		intent.setAction(ACTION_UPAY_CALLBACK);
		intent.putExtra("UpayResult", upayResult);
		sendBroadcast(intent);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String result;
		if (data == null) {
			ToastUtil.toast(this, OrderStatus.SCAN_FAIL.msg());
			if (order.getExecuteType().equals(UpayOrder.ExecuteType.PAY)) {
				finish(); // 用户没有进行扫码收款，主动退出
			}
		}
		if (resultCode == RESULT_OK) {
			result = data.getStringExtra("arg_scan_result"); // 获取扫码结果
			switch (requestCode) {
			case REQUEST_PAY:
				// In all three cases the scan is accepted only when StringUtil.isNumeric approves
				// it; otherwise a scan-error toast is shown and nothing changes.
				if (StringUtil.isNumeric(result)) {
					llProgress.setVisibility(View.VISIBLE); // 显示正在处理界面
					startTimer(REQUEST_TIME);
					// The scanned code becomes the order's dynamic id and the pay is sent in NO_UI
					// mode with callBack, so its result ends in dealResultInfo's PAY branch.
					order.setDynamic_id(result); // 设置动态码
					order.setPayModel(UpayOrder.PayModel.NO_UI);
					upayTask.pay(order, callBack);// 无界面支付
				} else {
					ToastUtil.toast(this, OrderStatus.SCAN_ERROR.msg());
				}
				break;
			case REQUEST_REFUND:
				if (StringUtil.isNumeric(result)) {
					// The cursor goes to the end of the filled text so the number can still be
					// edited before submitting.
					etRefundTradeNo.setText(result);
					etRefundTradeNo.setSelection(result.length());
				} else {
					ToastUtil.toast(this, OrderStatus.SCAN_ERROR.msg());
				}
				break;
			case REQUEST_REVOKE:
				if (StringUtil.isNumeric(result)) {
					etRevokeTradeNo.setText(result);
					etRevokeTradeNo.setSelection(result.length());
				} else {
					ToastUtil.toast(this, OrderStatus.SCAN_ERROR.msg());
				}
				break;
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Stops the Timer thread so it posts no more ticks; messages already queued are dropped by
		// handleMessage once isFinishing is true.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDestroy();
	}

}
