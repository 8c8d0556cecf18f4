package com.brisatix.upay.bean;

import java.io.Serializable;

/**
 * An order handed to the SDK: what to do (executeType), whether the SDK shows its own screens
 * (payModel), and the gateway's request fields. Amounts are whole cents as strings. The terminal
 * fields are filled in by the SDK from the activated terminal.
 */
public class UpayOrder implements Serializable {

	public enum ExecuteType {
		ACTIVATE, PAY, REFUND, REVOKE, PRECREATE
	}

	/** UI: the SDK's MainActivity runs the order; NO_UI: it runs in the background. */
	public enum PayModel {
		UI, NO_UI
	}

	/** Which number names the order to refund: the gateway's sn or the caller's client_sn. */
	public enum RefundModel {
		SN, CLIENT_SN
	}

	public enum RevokeModel {
		SN, CLIENT_SN
	}

	private ExecuteType executeType = ExecuteType.PAY;
	private PayModel payModel = PayModel.UI;
	private RefundModel refundModel = RefundModel.SN;
	private RevokeModel revokeModel = RevokeModel.SN;

	private String terminal_sn;
	private String terminal_key;
	private String sn;
	private String client_sn;
	private String total_amount;
	private String payway;
	private String dynamic_id;
	private String subject;
	private String operator;
	private String description;
	private String longitude;
	private String latitude;
	private String device_id;
	private String extended;
	private String reflect;
	private String notify_url;
	private String refund_request_no;
	private String refund_amount;
	/** Activation: the activation code, and the terminal's own number and name (both optional). */
	private String code;
	private String device_sn;
	private String device_name;

	public ExecuteType getExecuteType() {
		return executeType;
	}

	public void setExecuteType(ExecuteType executeType) {
		this.executeType = executeType;
	}

	public PayModel getPayModel() {
		return payModel;
	}

	public void setPayModel(PayModel payModel) {
		this.payModel = payModel;
	}

	public RefundModel getRefundModel() {
		return refundModel;
	}

	public void setRefundModel(RefundModel refundModel) {
		this.refundModel = refundModel;
	}

	public RevokeModel getRevokeModel() {
		return revokeModel;
	}

	public void setRevokeModel(RevokeModel revokeModel) {
		this.revokeModel = revokeModel;
	}

	public String getTerminal_sn() {
		return terminal_sn;
	}

	public void setTerminal_sn(String terminal_sn) {
		this.terminal_sn = terminal_sn;
	}

	public String getTerminal_key() {
		return terminal_key;
	}

	public void setTerminal_key(String terminal_key) {
		this.terminal_key = terminal_key;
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

	public String getTotal_amount() {
		return total_amount;
	}

	public void setTotal_amount(String total_amount) {
		this.total_amount = total_amount;
	}

	public String getPayway() {
		return payway;
	}

	public void setPayway(String payway) {
		this.payway = payway;
	}

	public String getDynamic_id() {
		return dynamic_id;
	}

	public void setDynamic_id(String dynamic_id) {
		this.dynamic_id = dynamic_id;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getDevice_id() {
		return device_id;
	}

	public void setDevice_id(String device_id) {
		this.device_id = device_id;
	}

	public String getExtended() {
		return extended;
	}

	public void setExtended(String extended) {
		this.extended = extended;
	}

	public String getReflect() {
		return reflect;
	}

	public void setReflect(String reflect) {
		this.reflect = reflect;
	}

	public String getNotify_url() {
		return notify_url;
	}

	public void setNotify_url(String notify_url) {
		this.notify_url = notify_url;
	}

	public String getRefund_request_no() {
		return refund_request_no;
	}

	public void setRefund_request_no(String refund_request_no) {
		this.refund_request_no = refund_request_no;
	}

	public String getRefund_amount() {
		return refund_amount;
	}

	public void setRefund_amount(String refund_amount) {
		this.refund_amount = refund_amount;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDevice_sn() {
		return device_sn;
	}

	public void setDevice_sn(String device_sn) {
		this.device_sn = device_sn;
	}

	public String getDevice_name() {
		return device_name;
	}

	public void setDevice_name(String device_name) {
		this.device_name = device_name;
	}
}
