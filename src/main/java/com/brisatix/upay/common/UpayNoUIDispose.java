package com.brisatix.upay.common;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.brisatix.upay.bean.HttpResult;
import com.brisatix.upay.bean.UpayOrder;
import com.brisatix.upay.bean.UpayResult;
import com.brisatix.upay.enumerate.OrderStatus;
import com.brisatix.upay.http.NetworkManager;
import com.brisatix.upay.util.DeviceUtil;
import com.brisatix.upay.util.LogUtil;
import com.brisatix.upay.util.StringUtil;

import org.apache.http.conn.ConnectTimeoutException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLException;

/**
 * Runs an order against the gateway without any screen: the request on a worker thread, the result
 * to the callback on the main thread. A pay still in progress and a precreated QR order are
 * followed by querying until they end; one that does not end in time is cancelled.
 */
public class UpayNoUIDispose {
	/** The terminal the SDK pays as (UpayTask keeps it); empty until a terminal is written or activated. */
	public static String terminal_sn;
	public static String terminal_key;
	/** The SDK vendor's id and key, which sign terminal/activate before a terminal has its own. */
	public static String vendor_sn = "91800001";
	public static String vendor_key = "6f0b3c5e9a2d4f7e8c1b0a9d7e6f5a4b";

	private static final String SDK_VERSION = "2.0.4";
	private static final long QUERY_INTERVAL = 2000;
	private static final long PAY_TIMEOUT = 35 * 1000;
	private static final long PRECREATE_TIMEOUT = 95 * 1000;
	private static final Object TERMINAL_LOCK = new Object();

	private final UpayOrder order;
	private final UpayCallBack callBack;
	private final Context context;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public UpayNoUIDispose(UpayOrder order, UpayCallBack callBack, Context context) {
		this.order = order;
		this.callBack = callBack;
		this.context = context.getApplicationContext();
	}

	/**
	 * Pays, refunds, revokes or precreates, by the order's ExecuteType, as the activated terminal.
	 */
	public void start() {
		if (StringUtil.isEmpty(order.getDevice_id())) {
			order.setDevice_id(DeviceUtil.getDeviceId(context));
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				UpayResult result;
				synchronized (TERMINAL_LOCK) {
					if (StringUtil.isEmpty(terminal_sn) || StringUtil.isEmpty(terminal_key)) {
						post(new UpayResult(OrderStatus.NOT_ACTIVATE.code(), OrderStatus.NOT_ACTIVATE.msg()));
						return;
					}
					order.setTerminal_sn(terminal_sn);
					order.setTerminal_key(terminal_key);
					result = request();
				}
				UpayOrder.ExecuteType type = order.getExecuteType();
				if (type == UpayOrder.ExecuteType.PRECREATE && "PRECREATE_SUCCESS".equals(result.getResult_code())) {
					post(result);
					post(follow(result.getSn(), PRECREATE_TIMEOUT, OrderStatus.PRECREATE_TIMEOUT));
				} else if (type == UpayOrder.ExecuteType.PAY && "PAY_IN_PROGRESS".equals(result.getResult_code())) {
					post(follow(result.getSn(), PAY_TIMEOUT, OrderStatus.QUERY_TIMEOUT));
				} else {
					post(result);
				}
			}
		}, "upay").start();
	}

	/**
	 * Activates this device as a terminal with the order's activation code; on success the SDK
	 * pays as the new terminal from then on.
	 */
	public void activate() {
		final String deviceId = DeviceUtil.getDeviceId(context);
		final String appId = context.getPackageName();
		new Thread(new Runnable() {
			@Override
			public void run() {
				UpayResult result;
				synchronized (TERMINAL_LOCK) {
				String oldSn = terminal_sn;
				String oldKey = terminal_key;
				// Until activated, answers are signed with the vendor's key (HttpRequest checks them so).
				terminal_sn = null;
				terminal_key = null;
				try {
					HttpResult http = NetworkManager.activate(order.getCode(), vendor_sn, vendor_key, deviceId,
							"Android " + Build.VERSION.RELEASE, SDK_VERSION, appId, order.getDevice_sn(), order.getDevice_name());
					HttpResult.BizResponse biz = http == null ? null : http.getBiz_response();
					if (biz != null && StringUtil.isNotEmpty(biz.getTerminal_sn()) && StringUtil.isNotEmpty(biz.getTerminal_key())) {
						UpayTask.getInstance().writeTerminal(biz.getTerminal_sn(), biz.getTerminal_key());
						result = new UpayResult(OrderStatus.ACTIVATE_SUCCESS.code(), OrderStatus.ACTIVATE_SUCCESS.msg());
					} else {
						result = toResult(http);
					}
				} catch (Exception e) {
					result = failure(e);
				}
				if (!OrderStatus.ACTIVATE_SUCCESS.code().equals(result.getResult_code())) {
					terminal_sn = oldSn;
					terminal_key = oldKey;
				}
				}
				post(result);
			}
		}, "upay").start();
	}

	private UpayResult request() {
		try {
			switch (order.getExecuteType()) {
			case REFUND:
				return toResult(NetworkManager.refund(order));
			case REVOKE:
				return toResult(NetworkManager.revoke(order));
			case PRECREATE:
				return toResult(NetworkManager.preCreate(order));
			default:
				return toResult(NetworkManager.pay(order));
			}
		} catch (Exception e) {
			return failure(e);
		}
	}

	/**
	 * Queries the order until it is no longer waiting for the customer; past the timeout it is
	 * cancelled and the timeout reported.
	 */
	private UpayResult follow(String sn, long timeout, OrderStatus onTimeout) {
		UpayOrder query = new UpayOrder();
		query.setTerminal_sn(order.getTerminal_sn());
		query.setTerminal_key(order.getTerminal_key());
		query.setSn(sn);
		long end = System.currentTimeMillis() + timeout;
		while (System.currentTimeMillis() < end) {
			try {
				Thread.sleep(QUERY_INTERVAL);
				UpayResult result = toResult(NetworkManager.query(query));
				String status = result.getOrder_status();
				if ("PAID".equals(status)) {
					result.setResult_code("PAY_SUCCESS");
					return result;
				}
				if (status != null && !"CREATED".equals(status)) {
					result.setResult_code("PAY_FAIL");
					return result;
				}
			} catch (Exception e) {
				LogUtil.d("query: " + e);
			}
		}
		try {
			NetworkManager.cancel(query);
		} catch (Exception e) {
			LogUtil.d("cancel: " + e);
		}
		UpayResult result = new UpayResult(onTimeout.code(), onTimeout.msg());
		result.setSn(sn);
		result.setClient_sn(order.getClient_sn());
		result.setTotal_amount(order.getTotal_amount());
		return result;
	}

	/**
	 * The business result with the order it concerns, or the gateway's (or the signature check's)
	 * refusal.
	 */
	private static UpayResult toResult(HttpResult http) {
		if (http == null) {
			return new UpayResult(OrderStatus.SERVER_ERROR.code(), OrderStatus.SERVER_ERROR.msg());
		}
		HttpResult.BizResponse biz = http.getBiz_response();
		if (!"200".equals(http.getResult_code()) || biz == null) {
			String code = StringUtil.isNotEmpty(http.getError_code()) ? http.getError_code() : OrderStatus.REQUEST_ERROR.code();
			return new UpayResult(code, http.getError_message());
		}
		UpayResult result = biz.getData() != null ? biz.getData() : new UpayResult();
		result.setResult_code(biz.getResult_code());
		result.setError_code(biz.getError_code());
		result.setError_message(biz.getError_message());
		return result;
	}

	private static UpayResult failure(Exception e) {
		LogUtil.d("upay: " + e);
		OrderStatus status;
		if (e instanceof UpayException) {
			return new UpayResult(OrderStatus.INVALID_PARAMETER.code(), e.getMessage());
		} else if (e instanceof SSLException) {
			status = OrderStatus.SSL_CHECK_FAIL;
		} else if (e instanceof ConnectTimeoutException) {
			status = OrderStatus.CONNECT_TIMEOUT;
		} else if (e instanceof SocketTimeoutException) {
			status = OrderStatus.REQUEST_TIMEOUT;
		} else if (e instanceof IOException) {
			status = OrderStatus.NETWORK_ERROR;
		} else {
			status = OrderStatus.CLIENT_ERROR;
		}
		return new UpayResult(status.code(), status.msg());
	}

	private void post(final UpayResult result) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				callBack.onExecuteResult(result);
			}
		});
	}
}
