package com.quadaren.smartpay;

import java.lang.reflect.Type;
import java.util.List;

public class JsonUtil2 {

    public static <T> T fromJson(String json, Class<T> clazz) {
        // A null class or type returns null without parsing.
        if (clazz == null) return null;
        return GsonHelper.parseObject(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        if (type == null) return null;
        // Passes no ParseFeature values.
        return GsonHelper.parseByType(json, type, new ParseFeature[0]);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        if (clazz == null) return null;
        return GsonHelper.parseArray(json, clazz);
    }

    public static String toJson(Object object) {
        return GsonHelper.toJsonString(object, false);
    }

}
