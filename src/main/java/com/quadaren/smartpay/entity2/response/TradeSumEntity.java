/*
 * Data holder for one trade summary, with Lombok-generated getters, chained setters and toString.
 */
package com.quadaren.smartpay.entity2.response;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@ToString
public class TradeSumEntity {
    private String business_date;
    private String count;
    private long amount;
    private int customer_count;
}
