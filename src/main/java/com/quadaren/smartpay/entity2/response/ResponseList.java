package com.quadaren.smartpay.entity2.response;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/** One page of a list: total counts all records, results holds this page's. */
@Data
@Accessors(chain = true)
public class ResponseList<T> {
    private int total;
    private List<T> results;
}
