/*
 * Carries a username, password and SMS code, and each field stays null until it is set.
 */
package com.quadaren.smartpay.entity2.request;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@ToString
public class BindAccountRequest {
	/** password */
	private String password;
	/** sms_code */
	private String sms_code;
	/** username */
	private String username;

}
