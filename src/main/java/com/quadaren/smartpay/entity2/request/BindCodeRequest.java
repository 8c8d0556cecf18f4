/*
 * Carries a QR code string with its name, tag, amount and owner id.
 */
package com.quadaren.smartpay.entity2.request;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * amount is a boxed Long, so it stays null when it is never set.
 */
@Data
@Accessors(chain = true)
@ToString
public class BindCodeRequest {
	/** 二维码json字符串 */
	private String qrcode;
	/** 二维码名称 */
	private String qrcode_name;
	/** 二维码标签 */
	private String tag;
	/** 金额 */
	private Long amount;
	/** store id */
	private String owner_id;

}
