/*
 * Carries a bank branch name and its province, city and district, all as strings.
 */
package com.quadaren.smartpay.entity2.request;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Setters return this, so calls can be chained.
 */
@Data
@Accessors(chain = true)
@ToString
public class BankBranchRequest {
	/** 银行支行 */
	private String  name;
	/** 省 */
	private String  province;
	/** 市 */
	private String  city;
	/** 县 */
	private String  district;
	
}
