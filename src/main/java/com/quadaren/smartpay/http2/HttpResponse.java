package com.quadaren.smartpay.http2;

import lombok.Data;

/**
 * The platform's envelope {"code","message","data"}: the whole answer of the calls declared to
 * return it (code 200 = success, data the result), and the body of every error answer (code and
 * message only).
 */
@Data
public class HttpResponse<T> {
    public static final int SUCCESS = 200;

    private int code;
    private String message;
    private T data;

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
