/*
 * Holds a merchant's cumulative trade totals: transaction count, amounts, customer count, credited
 * amount and refunded amount. Lombok generates the accessors, setters that return this for
 * chaining, equals/hashCode and toString.
 */
package com.quadaren.smartpay.entity2.response;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@EqualsAndHashCode
@Accessors(chain = true)
@ToString
public class MerchantTradeSummaryEntity {

    /**
     * 累计交易笔数
     */
    private int cnt;

    /**
     * 累计交易金额
     */
    private long fee;

    /**
     * 累计消费人数
     */
    private int customer_count;

    /**
     * 累计商家到账金额
     */
    private long mer_fee;

    /**
     * 累计退款金额
     */
    private long rece_fee;
}
