package com.quadaren.smartpay;

import java.util.HashMap;
import java.util.Map;

/**
 * What a Weex module answers a page through its JSCallback: {status: 0, data} on success,
 * {status: 1, error} on failure (the shape of the H5 bridge's CallBackEntity).
 */
public final class ResultUtil {
    private ResultUtil() {
    }

    public static Map<String, Object> success(Object data) {
        Map<String, Object> result = new HashMap<>();
        result.put("status", 0);
        result.put("data", data);
        return result;
    }

    public static Map<String, Object> error(String message) {
        Map<String, Object> result = new HashMap<>();
        result.put("status", 1);
        result.put("error", message);
        return result;
    }
}
