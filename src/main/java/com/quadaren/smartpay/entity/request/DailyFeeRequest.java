package com.quadaren.smartpay.entity.request;

import lombok.Data;

/** A settlement window in epoch milliseconds, time_end exclusive. */
@Data
public class DailyFeeRequest {
    private long time_start;
    private long time_end;
}
