package com.quadaren.smartpay.entity.response;

import java.util.List;

import lombok.Data;

/** One page of MerchantApi's records: count counts all of them, records holds this page's. */
@Data
public class ResponseList<T> {
    private int count;
    private List<T> records;
}
