package com.quadaren.smartpay.entity.plugin;

import lombok.Data;

/**
 * What a JS bridge call answers the page: status 0 for success (1 failed, error then says why)
 * and the data asked for.
 */
@Data
public class CallBackEntity<T> {
    private int status;
    private T data;
    private String error;
}
