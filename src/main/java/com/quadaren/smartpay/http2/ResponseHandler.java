package com.quadaren.smartpay.http2;

import com.quadaren.smartpay.ApiException;

import io.reactivex.functions.Function;

/** For map: the data of a successful envelope; any other code ends the call with ApiException(code, message). */
public class ResponseHandler<T> implements Function<HttpResponse<T>, T> {

    @Override
    public T apply(HttpResponse<T> response) {
        if (!response.isSuccess()) throw new ApiException(response.getCode(), response.getMessage());
        return response.getData();
    }
}
