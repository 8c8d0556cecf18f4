/*
 * Carries a merchant user's account id, store id, role ids, cellphone and username, with
 * Lombok-generated accessors.
 */
package com.quadaren.smartpay.entity2.request;

import java.util.List;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * role_ids gets no initial list, so it is null until it is set.
 */
@Data
@Accessors(chain = true)
@ToString
public class MerchantUserRequest {
	/** account id */
	private String account_id;
	/** store id */
	private String store_id;
	/** 角色 */
	private List<String> role_ids;
	/** 电话号码 */
	private String cellphone;
	/** 用户名 */
	private String username;
}
