package com.quadaren.smartpay.entity.response;

import lombok.Data;

/** The fee of one pay way in a settlement window: its rate in percent and the fee in yuan, as text. */
@Data
public class Fee {
    private String payway_name;
    private String b2c_fee_rate;
    private String chargeFee;
}
