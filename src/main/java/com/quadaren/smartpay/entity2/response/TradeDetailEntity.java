/*
 * Lombok-generated data holder for one trade record, with timestamps, identifiers, amounts,
 * payment method codes, fee data and a refund flag; chained setters return the instance.
 */
package com.quadaren.smartpay.entity2.response;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@EqualsAndHashCode
@ToString
@Accessors(chain = true)
public class TradeDetailEntity {
    /**
     * Field names use snake_case, so the generated accessors follow them literally, for example
     * getFinish_time() and setOrder_sn().
     */
    private long ctime;
    private long finish_time;
    private long channel_finish_time;
    private String tsn;
    private String order_sn;
    private String subject;
    private String body;
    private int status;
    private int type;
    private long effective_amount;
    private long original_amount;
    private long paid_amount;
    private long net_original;
    private int payway;
    private int sub_payway;
    private String operator;
    private String terminal_sn;
    private String terminal_name;
    private String liquidation_next_day;
    private String fee_rate;
    private long fee;
    private String income_account_desc;
    private String buyer_login;
    private String tenant_id;
    private String merchant_id;
    private String terminal_id;
    private String store_id;
    private String store_name;
    private String merchant_name;
    private String tenant_name;
    /**
     * As a primitive boolean, Lombok names its getter isCanRefund() rather than getCanRefund().
     */
    private boolean canRefund;
}
