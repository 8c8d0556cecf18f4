/*
 * Holds account profile fields plus a password and SMS code, with Lombok-generated accessors,
 * equality and string form.
 */
package com.quadaren.smartpay.entity2.request;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Chained accessors make each setter return this.
 */
@Data
@Accessors(chain = true)
@ToString
public class AccountRequest {

	/** 名称（e.g. super_administrator） */
	private String name;
	/** 头像url */
	private String avatar;
	/** cellphone */
	private String cellphone;
	/** email */
	private String email;
	/** MALE-男，FEMALE-女 */
	private String gender;
	/** 密码 */
	private String password;
	/** 验证码 */
	private String sms_code;

}
