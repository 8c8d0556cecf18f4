/*
 * Holds a bank card's bank, BIN, name, type and support flags, all as unparsed strings, including
 * the card length.
 */
package com.quadaren.smartpay.entity2.response;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok generates the accessors; chained setters return this, and the snake_case fields give
 * names like setCard_bin.
 */
@Data
@Accessors(chain = true)
public class BankCardEntity {

    /**
     * 银行代码
     */
    private String bank_code;

    /**
     * 银行名称
     */
    private String bank_name;

    /**
     * 银行卡BIN
     */
    private String card_bin;

    /**
     * 银行卡名称
     */
    private String card_name;

    /**
     * 银行卡类型
     */
    private String card_type;

    /**
     * 银行卡号长度
     */
    private String card_len;

    /**
     * 是否支持POS交易
     */
    private String pos_support;

    /**
     * 是否支持ATM交易
     */
    private String atm_support;

    /**
     * 是否支持POS取现
     */
    private String withdraw_support;
}
