package com.quadaren.smartpay.entity2.request;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * channel is a primitive int, so an unset channel reads as 0, never null.
 */
@Data
@Accessors(chain = true)
@ToString
public class LoginRequest {
	/** cellphone: 手机号 */
	private String cellphone;
	/** password: 密码 <span class="text-danger">(验证码登录时，密码随机设置)</span>*/
	private String password;
	/** code: 验证码 */
	private String code;
	/** channel: 引流渠道 */
	private int channel;
}
