/*
 * Carries a merchant's aggregated trade totals as a plain Lombok bean with no persistence. Amount
 * fields are long and count fields are int. Fluent setters return this so the totals can be built
 * in one chained expression.
 */
package com.quadaren.smartpay.entity2.response;

import lombok.Data;

/**
 * 商户交易总计实体
 */
@Data

public class MerchantTradeSumEntity {
    /**
     * Unset amounts and counts default to 0, so a missing total is indistinguishable from a real
     * zero.
     */
    private long deal_amount;
    private int deal_count;
    private long pay_amount;
    private int pay_count;
    private long refund_amount;
    private int refund_count;
    private long receive_amount;
    private long fee_amount;
    private long income_amount;

    /**
     * Overrides the setter Lombok would generate and returns this, so calls can be chained.
     */
    public MerchantTradeSumEntity setDeal_amount(long deal_amount) {
        this.deal_amount = deal_amount;
        return this;
    }

    public MerchantTradeSumEntity setDeal_count(int deal_count) {
        this.deal_count = deal_count;
        return this;
    }

    public MerchantTradeSumEntity setPay_amount(long pay_amount) {
        this.pay_amount = pay_amount;
        return this;
    }

    public MerchantTradeSumEntity setPay_count(int pay_count) {
        this.pay_count = pay_count;
        return this;
    }

    public MerchantTradeSumEntity setRefund_amount(long refund_amount) {
        this.refund_amount = refund_amount;
        return this;
    }

    public MerchantTradeSumEntity setRefund_count(int refund_count) {
        this.refund_count = refund_count;
        return this;
    }

    public MerchantTradeSumEntity setReceive_amount(long receive_amount) {
        this.receive_amount = receive_amount;
        return this;
    }

    public MerchantTradeSumEntity setFee_amount(long fee_amount) {
        this.fee_amount = fee_amount;
        return this;
    }

    public MerchantTradeSumEntity setIncome_amount(long income_amount) {
        this.income_amount = income_amount;
        return this;
    }
}
