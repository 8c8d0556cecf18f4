package com.quadaren.smartpay.entity;

import lombok.Data;

/**
 * 商户交易限额: the most the merchant may take in one day, in yuan.
 */
@Data
public class MerchantTradeEntity {
    private double merchant_daily_max_sum_of_trans;
}
