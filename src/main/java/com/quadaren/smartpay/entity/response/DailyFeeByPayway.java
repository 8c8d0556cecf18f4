package com.quadaren.smartpay.entity.response;

import java.util.List;

import lombok.Data;

/** A settlement window's trades by pay way, with their count, net income and fees (yuan, as text). */
@Data
public class DailyFeeByPayway {
    private List<Fee> payway;
    private int totalCount;
    private String totalIncome;
    private String totalCommision;
}
