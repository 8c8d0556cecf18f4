/*
 * Builds and sends the signed JSON requests for terminal activation, sign-in, payment, QR-code
 * pre-create, refund, query, cancel and revoke, plus log upload. Each request method checks its
 * inputs and copies non-empty values into a JSONObject. A required value that is empty throws
 * UpayException naming the field. The method then signs the serialized body and passes the body
 * and signature to HttpRequest.httpPost, with a URL taken from Env. The signature is an id, a
 * space, then StringUtil.md5 of the body with a secret key appended: activate uses the vendor
 * credentials, signIn the terminal SN and key, and the order methods the order's terminal SN and
 * key.
 */
package com.brisatix.upay.http;

import com.brisatix.upay.bean.HttpResult;
import com.brisatix.upay.bean.UpayOrder;
import com.brisatix.upay.common.UpayException;
import com.brisatix.upay.common.UpayTask;
import com.brisatix.upay.util.StringUtil;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求后台类, 包括激活，签到，支付，预下单，退款，查询结果，撤销，取消还有上传日志文件
 */
public class NetworkManager {

	private static final String TAG = "NetworkManager";

	/**
	 * 激活终端
	 *
	 * @param code
	 *            激活邀请码
	 * @param vendorId
	 *            开发商 ID
	 * @param vendorKey
	 *            开发商 Key
	 * @param deviceId
	 *            设备号
	 * @param osInfo
	 *            操作系统信息
	 * @param sdkVersion
	 *            sdk版本信息
	 * @param appId
	 * 			   商户应用 ID
	 * @param clientSn
	 * 			终端应用自定义字符序列：由终端应用自行生成，用以唯一标识该终端
	 * @param name
	 * 			    终端设备名称
	 * @throws UpayException
	 */
	public static HttpResult activate(String code, String vendorId,
			String vendorKey, String deviceId, String osInfo,
			String sdkVersion, String appId, String clientSn, String name) throws UpayException {
		HttpResult result = null;
		JSONObject params = new JSONObject();
		try {
			// Checks run in a fixed order, so when several arguments are empty the exception names
			// the first: code, then vendor_id, vendor_key, device_id, and app_id last.
			if (StringUtil.isNotEmpty(code)) {
				params.put("code", code);
			} else {
				throw new UpayException("code参数不能为空!");
			}
			// vendor_id and vendor_key are required but never enter the body; they only build the
			// signature below.
			if (StringUtil.isEmpty(vendorId)) {
				throw new UpayException("vendor_id参数不能为空!");
			}
			if (StringUtil.isEmpty(vendorKey)) {
				throw new UpayException("vendor_key参数不能为空!");
			}
			if (StringUtil.isNotEmpty(deviceId)) {
				params.put("device_id", deviceId);
			} else {
				throw new UpayException("device_id参数不能为空!");
			}
			if (StringUtil.isNotEmpty(osInfo)) {
				params.put("os_info", osInfo);
			}

			// sdk_version is put with no emptiness check; with org.json, putting a null value
			// removes the key, so a null version is simply left out.
			params.put("sdk_version", sdkVersion);

			// When UpayTask.isDeprecated is set, app_id, client_sn and name are neither checked
			// nor sent, so app_id is required only on the other path.
			if (!UpayTask.isDeprecated) {
				if (StringUtil.isNotEmpty(appId)) {
					params.put("app_id", appId);
				} else {
					throw new UpayException("app_id参数不能为空!");
				}

				if (StringUtil.isNotEmpty(clientSn)) {
					params.put("client_sn", clientSn);
				}

				if (StringUtil.isNotEmpty(name)) {
					params.put("name", name);
				}
			}
		} catch (JSONException e) {
			// A JSONException is only printed; the method still signs and sends whatever params
			// already holds.
			e.printStackTrace();
		}

		// The hash covers the same string that is posted, so params must not change between the
		// two toString calls. Example: vendorId "v1", body {"code":"c"} and key "k" give "v1 "
		// followed by md5 of {"code":"c"}k.
		String sign = vendorId + " "
				+ StringUtil.md5(params.toString().concat(vendorKey));

		// The last httpPost argument is true here and in every order method, and false only in
		// signIn.
		result = HttpRequest.httpPost(Env.URL_ACTIVATE, params.toString(),
				sign, true);
		return result;
	}

	/**
	 * 签到
	 *
	 * @param terminalSn
	 *            获取到的终端 SN
	 * @param terminalKey
	 *            获取到的终端密钥
	 * @param deviceId
	 *            设备号
	 * @param osInfo
	 *            操作系统信息
	 * @param clientVersion
	 *            sdk版本信息
	 * @throws UpayException
	 */
	public static HttpResult signIn(String terminalSn, String terminalKey,
			String deviceId, String osInfo, String clientVersion) throws UpayException {
		HttpResult result = null;
		JSONObject params = new JSONObject();
		try {
			// Requires terminal_sn and device_id; terminalKey is not checked, and a null key makes
			// concat throw NullPointerException when the signature is built.
			if (StringUtil.isNotEmpty(terminalSn)) {
				params.put("terminal_sn", terminalSn);
			} else {
				throw new UpayException("terminal_sn参数不能为空!");
			}
			if (StringUtil.isNotEmpty(deviceId)) {
				params.put("device_id", deviceId);
			} else {
				throw new UpayException("device_id参数不能为空!");
			}
			if (StringUtil.isNotEmpty(osInfo)) {
				params.put("os_info", osInfo);
			}

			// clientVersion goes out under the key sdk_version, without an emptiness check.
			params.put("sdk_version", clientVersion);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Signed with the terminal SN and key obtained at activation, not with the vendor
		// credentials.
		String sign = terminalSn + " "
				+ StringUtil.md5(params.toString().concat(terminalKey));

		result = HttpRequest.httpPost(Env.URL_SIGN_IN, params.toString(), sign, false);
		return result;
	}

	/**
	 * 请求支付
	 */
	public static HttpResult pay(UpayOrder upayOrder) throws UpayException {
		HttpResult result = null;
		JSONObject params = new JSONObject();
		try {
			// Required fields are terminal_sn, client_sn, total_amount, dynamic_id, subject and
			// operator; payway and the rest are optional here.
			if (StringUtil.isNotEmpty(upayOrder.getTerminal_sn())) {
				params.put("terminal_sn", upayOrder.getTerminal_sn());
			} else {
				throw new UpayException("terminal_sn参数不能为空!");
			}
			if (StringUtil.isNotEmpty(upayOrder.getClient_sn())) {
				params.put("client_sn", upayOrder.getClient_sn());
			} else {
				throw new UpayException("client_sn参数不能为空!");
			}
			// total_amount must be non-empty and pass StringUtil.isNumeric; the message asks for
			// an integer count of fen, so one yuan is "100".
			if (StringUtil.isNotEmpty(upayOrder.getTotal_amount())) {
				if(StringUtil.isNumeric(upayOrder.getTotal_amount())){
					params.put("total_amount", upayOrder.getTotal_amount());
				}else{
					throw new UpayException("total_amount金额必须为整数，以分为单位!");
				}
			} else {
				throw new UpayException("total_amount参数不能为空!");
			}
			if (StringUtil.isNotEmpty(upayOrder.getPayway())) {
				params.put("payway", upayOrder.getPayway());
			}
			// dynamic_id is checked and sent only by pay; preCreate has no such field.
			if (StringUtil.isNotEmpty(upayOrder.getDynamic_id())) {
				params.put("dynamic_id", upayOrder.getDynamic_id());
			} else {
				throw new UpayException("dynamic_id参数不能为空!");
			}
			if (StringUtil.isNotEmpty(upayOrder.getSubject())) {
				params.put("subject", upayOrder.getSubject());
			} else {
				throw new UpayException("subject参数不能为空!");
			}
			if (StringUtil.isNotEmpty(upayOrder.getOperator())) {
				params.put("operator", upayOrder.getOperator());
			} else {
				throw new UpayException("operator参数不能为空!");
			}
			if (StringUtil.isNotEmpty(upayOrder.getDescription())) {
				params.put("description", upayOrder.getDescription());
			}
			if (StringUtil.isNotEmpty(upayOrder.getLongitude())) {
				params.put("longitude", upayOrder.getLongitude());
			}
			if (StringUtil.isNotEmpty(upayOrder.getLatitude())) {
				params.put("latitude", upayOrder.getLatitude());
			}
			if (StringUtil.isNotEmpty(upayOrder.getDevice_id())) {
				params.put("device_id", upayOrder.getDevice_id());
			}
			// extended, reflect and notify_url are sent only when non-empty, as the strings the
			// order holds.
			if (StringUtil.isNotEmpty(upayOrder.getExtended())) {
				params.put("extended", upayOrder.getExtended());
			}
			if (StringUtil.isNotEmpty(upayOrder.getReflect())) {
				params.put("reflect", upayOrder.getReflect());
			}
			if(StringUtil.isNotEmpty(upayOrder.getNotify_url())){
				params.put("notify_url", upayOrder.getNotify_url());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The order's terminal key is appended to the body before hashing; a null key throws
		// NullPointerException from concat.
		String sign = upayOrder.getTerminal_sn() + " "
				+ StringUtil.md5(params.toString().concat(upayOrder.getTerminal_key()));

		result = HttpRequest.httpPost(Env.URL_PAY, params.toString(), sign,
				true);
		return result;
	}

	/**
	 * 请求退款
	 */
	public static HttpResult refund(UpayOrder upayOrder) throws UpayException {
		HttpResult result = null;
		JSONObject params = new JSONObject();
		try {
			if (StringUtil.isNotEmpty(upayOrder.getTerminal_sn())) {
				params.put("terminal_sn", upayOrder.getTerminal_sn());
			} else {
				throw new UpayException("terminal_sn参数不能为空!");
			}
			// At least one of sn and client_sn must be non-empty, and both are sent when both are
			// set. Example: an empty sn with client_sn "c1" puts only client_sn.
			if (StringUtil.isNotEmpty(upayOrder.getSn())
					|| StringUtil.isNotEmpty(upayOrder.getClient_sn())) {
				if (StringUtil.isNotEmpty(upayOrder.getSn())) {
					params.put("sn", upayOrder.getSn());
				}
				if (StringUtil.isNotEmpty(upayOrder.getClient_sn())) {
					params.put("client_sn", upayOrder.getClient_sn());
				}
			} else {
				throw new UpayException("sn和client_sn参数不能同时为空!");
			}
			// Every refund needs its own refund_request_no, checked before the amount.
			if (StringUtil.isNotEmpty(upayOrder.getRefund_request_no())) {
				params.put("refund_request_no",
						upayOrder.getRefund_request_no());
			} else {
				throw new UpayException("refund_request_no参数不能为空!");
			}
			// operator is optional for refunds, while pay and preCreate require it.
			if (StringUtil.isNotEmpty(upayOrder.getOperator())) {
				params.put("operator", upayOrder.getOperator());
			}
			// refund_amount gets the same non-empty and isNumeric checks as total_amount in pay.
			if (StringUtil.isNotEmpty(upayOrder.getRefund_amount())) {
				if(StringUtil.isNumeric(upayOrder.getRefund_amount())){
					params.put("refund_amount", upayOrder.getRefund_amount());
				}else{
					throw new UpayException("refund_amount金额必须为整数，以分为单位!");
				}
			} else {
				throw new UpayException("refund_amount参数不能为空!");
			}
			if (StringUtil.isNotEmpty(upayOrder.getLongitude())) {
				params.put("longitude", upayOrder.getLongitude());
			}
			if (StringUtil.isNotEmpty(upayOrder.getLatitude())) {
				params.put("latitude", upayOrder.getLatitude());
			}
			if (StringUtil.isNotEmpty(upayOrder.getDevice_id())) {
				params.put("device_id", upayOrder.getDevice_id());
			}
			if (StringUtil.isNotEmpty(upayOrder.getReflect())) {
				params.put("reflect", upayOrder.getReflect());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String sign = upayOrder.getTerminal_sn() + " "
				+ StringUtil.md5(params.toString().concat(upayOrder.getTerminal_key()));

		result = HttpRequest.httpPost(Env.URL_REFUND, params.toString(), sign,
				true);
		return result;
	}

	/**
	 * 查询支付结果
	 */
	public static HttpResult query(UpayOrder upayOrder) throws UpayException {
		HttpResult result = null;
		JSONObject params = new JSONObject();
		try {
			if (StringUtil.isNotEmpty(upayOrder.getTerminal_sn())) {
				params.put("terminal_sn", upayOrder.getTerminal_sn());
			} else {
				throw new UpayException("terminal_sn参数不能为空!");
			}
			// Same sn or client_sn rule as refund; the query body holds nothing beyond terminal_sn
			// and these identifiers.
			if (StringUtil.isNotEmpty(upayOrder.getSn())
					|| StringUtil.isNotEmpty(upayOrder.getClient_sn())) {
				if (StringUtil.isNotEmpty(upayOrder.getSn())) {
					params.put("sn", upayOrder.getSn());
				}
				if (StringUtil.isNotEmpty(upayOrder.getClient_sn())) {
					params.put("client_sn", upayOrder.getClient_sn());
				}
			} else {
				throw new UpayException("sn和client_sn参数不能同时为空!");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String sign = upayOrder.getTerminal_sn() + " "
				+ StringUtil.md5(params.toString().concat(upayOrder.getTerminal_key()));

		result = HttpRequest.httpPost(Env.URL_QUERY, params.toString(), sign,
				true);
		return result;
	}

	/**
	 * 取消未完成的订单
	 */
	public static HttpResult cancel(UpayOrder upayOrder) throws UpayException {
		HttpResult result = null;
		JSONObject params = new JSONObject();
		try {
			if (StringUtil.isNotEmpty(upayOrder.getTerminal_sn())) {
				params.put("terminal_sn", upayOrder.getTerminal_sn());
			} else {
				throw new UpayException("terminal_sn参数不能为空!");
			}
			// cancel builds the same body as query and differs only in its target URL,
			// Env.URL_CANCEL.
			if (StringUtil.isNotEmpty(upayOrder.getSn())
					|| StringUtil.isNotEmpty(upayOrder.getClient_sn())) {
				if (StringUtil.isNotEmpty(upayOrder.getSn())) {
					params.put("sn", upayOrder.getSn());
				}
				if (StringUtil.isNotEmpty(upayOrder.getClient_sn())) {
					params.put("client_sn", upayOrder.getClient_sn());
				}
			} else {
				throw new UpayException("sn和client_sn参数不能同时为空!");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String sign = upayOrder.getTerminal_sn() + " "
				+ StringUtil.md5(params.toString().concat(upayOrder.getTerminal_key()));

		result = HttpRequest.httpPost(Env.URL_CANCEL, params.toString(), sign,
				true);
		return result;
	}

	/**
	 * 请求撤销订单
	 */
	public static HttpResult revoke(UpayOrder upayOrder) throws UpayException {
		HttpResult result = null;
		JSONObject params = new JSONObject();
		try {
			if (StringUtil.isNotEmpty(upayOrder.getTerminal_sn())) {
				params.put("terminal_sn", upayOrder.getTerminal_sn());
			} else {
				throw new UpayException("terminal_sn参数不能为空!");
			}
			if (StringUtil.isNotEmpty(upayOrder.getSn())
					|| StringUtil.isNotEmpty(upayOrder.getClient_sn())) {
				if (StringUtil.isNotEmpty(upayOrder.getSn())) {
					params.put("sn", upayOrder.getSn());
				}
				if (StringUtil.isNotEmpty(upayOrder.getClient_sn())) {
					params.put("client_sn", upayOrder.getClient_sn());
				}
			} else {
				throw new UpayException("sn和client_sn参数不能同时为空!");
			}
			// revoke adds optional longitude, latitude, device_id and reflect to the query-style
			// body.
			if (StringUtil.isNotEmpty(upayOrder.getLongitude())) {
				params.put("longitude", upayOrder.getLongitude());
			}
			if (StringUtil.isNotEmpty(upayOrder.getLatitude())) {
				params.put("latitude", upayOrder.getLatitude());
			}
			if (StringUtil.isNotEmpty(upayOrder.getDevice_id())) {
				params.put("device_id", upayOrder.getDevice_id());
			}
			if (StringUtil.isNotEmpty(upayOrder.getReflect())) {
				params.put("reflect", upayOrder.getReflect());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String sign = upayOrder.getTerminal_sn() + " "
				+ StringUtil.md5(params.toString().concat(upayOrder.getTerminal_key()));

		result = HttpRequest.httpPost(Env.URL_REVOKE, params.toString(), sign,
				true);
		return result;
	}

	/*
	 * 请求支付(返回二维码)
	 */
	public static HttpResult preCreate(UpayOrder upayOrder) throws UpayException {
		HttpResult result = null;
		JSONObject params = new JSONObject();
		try {
			// Checks match pay, except that payway is required here and dynamic_id is neither
			// checked nor sent.
			if (StringUtil.isNotEmpty(upayOrder.getTerminal_sn())) {
				params.put("terminal_sn", upayOrder.getTerminal_sn());
			} else {
				throw new UpayException("terminal_sn参数不能为空!");
			}
			if (StringUtil.isNotEmpty(upayOrder.getClient_sn())) {
				params.put("client_sn", upayOrder.getClient_sn());
			} else {
				throw new UpayException("client_sn参数不能为空!");
			}
			if (StringUtil.isNotEmpty(upayOrder.getTotal_amount())) {
				if(StringUtil.isNumeric(upayOrder.getTotal_amount())){
					params.put("total_amount", upayOrder.getTotal_amount());
				}else{
					throw new UpayException("total_amount金额必须为整数，以分为单位!");
				}
			} else {
				throw new UpayException("total_amount参数不能为空!");
			}
			if (StringUtil.isNotEmpty(upayOrder.getPayway())) {
				params.put("payway", upayOrder.getPayway());
			} else {
				throw new UpayException("payway参数不能为空!");
			}
			if (StringUtil.isNotEmpty(upayOrder.getSubject())) {
				params.put("subject", upayOrder.getSubject());
			} else {
				throw new UpayException("subject参数不能为空!");
			}
			if (StringUtil.isNotEmpty(upayOrder.getOperator())) {
				params.put("operator", upayOrder.getOperator());
			} else {
				throw new UpayException("operator参数不能为空!");
			}
			if (StringUtil.isNotEmpty(upayOrder.getDescription())) {
				params.put("description", upayOrder.getDescription());
			}
			if (StringUtil.isNotEmpty(upayOrder.getLongitude())) {
				params.put("longitude", upayOrder.getLongitude());
			}
			if (StringUtil.isNotEmpty(upayOrder.getLatitude())) {
				params.put("latitude", upayOrder.getLatitude());
			}
			if (StringUtil.isNotEmpty(upayOrder.getDevice_id())) {
				params.put("device_id", upayOrder.getDevice_id());
			}
			if (StringUtil.isNotEmpty(upayOrder.getExtended())) {
				params.put("extended", upayOrder.getExtended());
			}
			if (StringUtil.isNotEmpty(upayOrder.getReflect())) {
				params.put("reflect", upayOrder.getReflect());
			}
			if(StringUtil.isNotEmpty(upayOrder.getNotify_url())){
				params.put("notify_url", upayOrder.getNotify_url());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String sign = upayOrder.getTerminal_sn() + " "
				+ StringUtil.md5(params.toString().concat(upayOrder.getTerminal_key()));

		result = HttpRequest.httpPost(Env.URL_PRECREATE, params.toString(), sign,
				true);
		return result;
	}

	/**
	 * 上传日志
	 *
	 * @param fileList
	 *            日志文件列表
	 */
	public static HttpResult uploadLog(List<File> fileList) {
		HttpResult result = null;

		// Log files go through HttpRequest.uploadFile with no JSON body and no signature; fileList
		// is passed on unchecked.
		result = HttpRequest.uploadFile(Env.URL_UPLOAD_LOG, fileList);

		return result;
	}

}
