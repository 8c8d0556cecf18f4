package com.quadaren.smartpay;

import com.alibaba.android.arouter.facade.model.TypeWrapper;

/**
 * Captures a generic type: {@code new TypeReference<List<X>>() {}.getType()}.
 */
public class TypeReference<T> extends TypeWrapper<T> {
    protected TypeReference() {
    }
}
