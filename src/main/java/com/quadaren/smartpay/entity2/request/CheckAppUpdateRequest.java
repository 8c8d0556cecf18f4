/*
 * Carries an app version plus two int codes; app_system defaults to 2 and platform to 1, which the
 * field's comment maps to ANDROID.
 */
package com.quadaren.smartpay.entity2.request;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@ToString
public class CheckAppUpdateRequest {
	/** 应用版本号 */
	private String app_version;
	/** KADAPTOR/KBOARD */
	private int app_system = 2;
	/** 终端 1.ANDROID, 2.IOS */
	private int platform = 1;
}
