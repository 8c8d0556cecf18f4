/*
 * Gives each payment channel a numeric code as a string, read through value().
 */
package com.brisatix.upay.enumerate;

public enum PayWay {
    /**
     * The codes are not contiguous: no constant uses "2", and the last jumps to "100".
     */
    UPAY_NULL("0"),   				//无
    UPAY_ALIPAY("1"),   			//支付宝
    UPAY_WEIXIN("3"),  				//微信
    UPAY_BAIFUBAO("4"),  			//百付宝
    UPAY_JINGDONG("5"),  			//京东
    UPAY_LAKALA("6"),     			//拉卡拉
    UPAY_CHUZHI("100");           	//会员储值
	
	private String value = "";
	
	private PayWay(String value) {
		this.value = value;
	}
	
	public String value() {
		return this.value;
	}
}
