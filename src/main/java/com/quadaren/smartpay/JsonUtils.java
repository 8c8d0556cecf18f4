package com.quadaren.smartpay;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * The app's JSON reader and writer (Gson): stored objects in PreferencesHelper and ARouter's
 * SerializationService go through it.
 */
public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    /** Null for null or empty text. */
    public static <T> T fromJson(String json, Class<T> type) {
        return fromJson(json, (Type) type);
    }

    /**
     * The full Type keeps generic arguments, e.g. List&lt;StoreEntity&gt;. Null for null or empty text;
     * text that is not one JSON value of that type throws JsonSyntaxException.
     */
    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String json, Type type, ParseFeature... features) {
        if (json == null || json.isEmpty()) return null;
        JsonReader reader = new JsonReader(new StringReader(json));
        reader.setLenient(!Arrays.asList(features).contains(ParseFeature.STRICT));
        try {
            T value = (T) GSON.getAdapter(TypeToken.get(type)).read(reader);
            if (reader.peek() != JsonToken.END_DOCUMENT) throw new JsonSyntaxException("More than one JSON value");
            return value;
        } catch (IOException | IllegalStateException e) {
            throw new JsonSyntaxException(e);
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
