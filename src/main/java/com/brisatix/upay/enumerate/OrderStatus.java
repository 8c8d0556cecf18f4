/*
 * Maps each outcome of a payment-terminal request to a code string and a user-facing Chinese
 * message. Each constant passes its own name as the code. HttpRequest uses RESPONSE_CHECK_FAIL's
 * code and msg to build the JSON that stands in for a response whose signature does not match.
 */
package com.brisatix.upay.enumerate;

public enum OrderStatus {
    INVALID_PARAMETER("INVALID_PARAMETER", "非法参数"),
    RESPONSE_CHECK_FAIL("RESPONSE_CHECK_FAIL", "验证响应签名失败，请拨打客服电话400-000-0000"),
    NOT_ACTIVATE("NOT_ACTIVATE", "未激活设备"),
    ACTIVATE_SUCCESS("ACTIVATE_SUCCESS", "激活成功"),
    CLIENT_ERROR("CLIENT_ERROR", "客户端错误"),
    REQUEST_ERROR("REQUEST_ERROR", "请求错误"),
    NETWORK_DISCONNECT("NETWORK_DISCONNECT", "网络未连接"),
    NETWORK_ERROR("NETWORK_ERROR", "网络错误"),
    CONNECT_TIMEOUT("CONNECT_TIMEOUT", "连接超时"),
    REQUEST_TIMEOUT("REQUEST_TIMEOUT", "请求超时"),
    SSL_CHECK_FAIL("SSL_CHECK_FAIL", "SSL证书验证失败"),
    SERVER_ERROR("SERVER_ERROR", "服务器返回错误"),
    PAY_FAIL("PAY_FAIL", "请拨打客服电话:400-000-0000"),
    REFUND_FAIL("REFUND_FAIL", "请拨打客服电话400-000-0000"),
    REVOKE_FAIL("REVOKE_FAIL", "请拨打客服电话400-000-0000"),
    QUERY_TIMEOUT("QUERY_TIMEOUT", "查询超时"),
    PRECREATE_TIMEOUT("PRECREATE_TIMEOUT", "预下单超时"),
    CANCEL_FAIL("CANCEL_FAIL", "请拨打客服电话:400-000-0000"),
    SCAN_ERROR("SCAN_ERROR", "支付码错误"),
    SCAN_FAIL("SCAN_FAIL", "扫码失败");

    /**
     * Both fields start empty, so a constant built with the one-argument constructor would return
     * an empty msg.
     */
    private String code = "";
    private String msg = "";

    /**
     * No constant is declared with this constructor; each one supplies both a code and a message.
     */
    private OrderStatus(String code) {
        this.code = code;
    }

    private OrderStatus(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String code() {
        return code;
    }

    public String msg() {
        return msg;
    }
}
