/*
 * Thin static helpers over Gson for converting between JSON text and objects. Each call builds a
 * fresh Gson, so no configuration or state is shared between calls. prettyPrint reparses text into
 * a tree and reprints it indented without HTML escaping, and toJsonExcluding drops fields by name.
 */
package com.quadaren.smartpay;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.List;

public class GsonUtil {

    //格式化json方法
    public static String prettyPrint(String json) {
        Gson gson = new GsonBuilder()
                .setPrettyPrinting()
                .disableHtmlEscaping()
                .create();
        JsonParser jp = new JsonParser();
        // Malformed input makes the parse throw a Gson exception, which is not caught here.
        JsonElement je = jp.parse(json);
        return gson.toJson(je);
    }


    // json格式化成实体类  等价于 fromJson()
    public static <T> T fromJson3(String json, Class<T> clazz) {
        Gson gson = new Gson();
        return gson.fromJson(json, clazz);
    }


    // 按Type将json转成实体类
    public static <T> T fromJson2(String json, Type type) {
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }

    /**
     * Same behaviour as fromJson2. T is inferred at the call site, so a type mismatch surfaces as
     * a ClassCastException only where the result is used.
     */
    public static <T> T fromJsonAs(String json, Type type) {
        Gson gson = new Gson();
        return gson.fromJson(json,type);
    }


    // 实体类转json 等价于 toJson()  步骤：先创建一个Gson, 然后用Gson去调用其toJson方法
    public static String toJson3(Object o){
        Gson gson = new Gson();
        return gson.toJson(o);                  // 返回值 String
    }


    // 按Type将实体类转json
    public static String toJson2(Object o, Type type){
        Gson gson = new Gson();
        return gson.toJson(o, type);
    }


    /**
     * 将实体类转json字符串时排除指定字段
     * @param excludedFields 想要排除的字段
     */
    public static String toJsonExcluding(Object object, @android.support.annotation.NonNull List<String> excludedFields) {
        ExclusionStrategy strategy = new ExclusionStrategy() {

            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // Matches by field name on every class in the object graph, so excluding "id"
                // removes each field named id at any nesting level.
                return excludedFields.contains(f.getName());
            }

            @Override
            public boolean shouldSkipClass(Class<?> aClass) {
                return false;
            }
        };

        return new GsonBuilder().setExclusionStrategies(strategy).create().toJson(object);
    }


}
