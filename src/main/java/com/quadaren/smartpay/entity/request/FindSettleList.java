package com.quadaren.smartpay.entity.request;

import lombok.Data;

/** Settlements paid from date_start to date_end (yyyy-MM-dd), at most page_size of them. */
@Data
public class FindSettleList {
    private int page_size;
    private String date_start;
    private String date_end;
}
