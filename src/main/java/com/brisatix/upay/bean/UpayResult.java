package com.brisatix.upay.bean;

import java.io.Serializable;

/**
 * The outcome handed to UpayCallBack: the gateway's business result code (PAY_SUCCESS,
 * REFUND_SUCCESS, ... or an OrderStatus code for errors found on this side) and the order as the
 * gateway returned it. Amounts are cents and times milliseconds, as strings.
 */
public class UpayResult implements Serializable {
	private String result_code;
	private String error_code;
	private String error_message;
	private String sn;
	private String client_sn;
	private String order_status;
	private String total_amount;
	private String qr_code;
	private String finish_time;

	public UpayResult() {
	}

	public UpayResult(String code, String message) {
		this.result_code = code;
		this.error_code = code;
		this.error_message = message;
	}

	public String getResult_code() {
		return result_code;
	}

	public void setResult_code(String result_code) {
		this.result_code = result_code;
	}

	public String getError_code() {
		return error_code;
	}

	public void setError_code(String error_code) {
		this.error_code = error_code;
	}

	public String getError_message() {
		return error_message;
	}

	public void setError_message(String error_message) {
		this.error_message = error_message;
	}

	public String getSn() {
		return sn;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public String getClient_sn() {
		return client_sn;
	}

	public void setClient_sn(String client_sn) {
		this.client_sn = client_sn;
	}

	public String getOrder_status() {
		return order_status;
	}

	public String getTotal_amount() {
		return total_amount;
	}

	public void setTotal_amount(String total_amount) {
		this.total_amount = total_amount;
	}

	public String getQr_code() {
		return qr_code;
	}

	public String getFinish_time() {
		return finish_time;
	}
}
