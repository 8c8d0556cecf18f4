/*
 * Carries a push client id and a login platform that defaults to ANDROID unless a setter replaces
 * it.
 */
package com.quadaren.smartpay.entity2.request;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@ToString
public class BindPushRequest {
	/**
	 * client id
	 */
	private String client_id;
	/***
	 * 平台
	 */
	private String login_platform = "ANDROID";

}
