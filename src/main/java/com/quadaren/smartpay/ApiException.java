/*
 * Unchecked exception carrying an integer code and a description; no message is passed to
 * RuntimeException, so getMessage() returns null.
 */
package com.quadaren.smartpay;

public class ApiException extends RuntimeException {
    private int code;
    private String description = "";

    public ApiException(int code, String description) {
        this.code=code;
        this.description=description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
