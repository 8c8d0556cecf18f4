/*
 * Gives each sub-payment type a numeric code as a string, read through value().
 */
package com.brisatix.upay.enumerate;

public enum SubPayWay {
    //子支付类型
	UPAY_NULL("0"),    				//无
    UPAY_BARCODE("1"), 				//扫码枪
    UPAY_QRCODE("2");              	//二维码
    
    private String value = "";
	
	private SubPayWay(String value) {
		this.value = value;
	}
	
	public String value() {
		return this.value;
	}
}
