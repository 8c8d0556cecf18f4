/*
 * Forwards JSON reading and writing to JsonUtils with null guards. A null class or type returns
 * null without calling it, and fromJsonList builds the List<T> type at runtime with
 * TypeToken.getParameterized.
 */
package com.quadaren.smartpay;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class JsonUtil2 {

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (clazz == null) return null;
        return JsonUtils.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        if (type == null) return null;
        return JsonUtils.fromJson(json, type, new ParseFeature[0]);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        if (clazz == null) return null;
        return JsonUtils.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    public static String toJson(Object object) {
        return JsonUtils.toJson(object);
    }

}
