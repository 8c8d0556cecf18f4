package com.quadaren.smartpay;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.annotation.apt.preferences.AptParser;

import java.util.Map;

/**
 * The app's one key-value store (SharedPreferences "hema_preferences"). Objects are kept as strings
 * made by the AptParser given to init. There is one instance, which may be handed out before init
 * (the injected SettingsPreferences takes it early); it is read and written only after init.
 */
public final class PreferencesHelper {
    private static final String FILE_NAME = "hema_preferences";
    private static final PreferencesHelper INSTANCE = new PreferencesHelper();

    private volatile Context context;
    private volatile AptParser parser;
    private SharedPreferences preferences;

    private PreferencesHelper() {
    }

    public static void init(Context context, AptParser parser) {
        INSTANCE.context = context.getApplicationContext();
        INSTANCE.parser = parser;
    }

    public static PreferencesHelper getInstance() {
        return INSTANCE;
    }

    /** The stored value of any type, or null. */
    public Object get(String key) {
        return prefs().getAll().get(key);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    /** Null when nothing is stored under key. */
    public <T> T getObject(String key, Class<T> type) {
        String text = prefs().getString(key, null);
        return text == null ? null : parser.deserialize(type, text);
    }

    /** A null object removes the key. */
    public void putObject(String key, Object object) {
        if (object == null) {
            remove(key);
        } else {
            putString(key, parser.serialize(object));
        }
    }

    /**
     * Strings, booleans, whole numbers (int when they fit, else long) and floating numbers are kept as
     * such; anything else as an object string.
     */
    public void putAll(Map<String, Object> values) {
        SharedPreferences.Editor editor = prefs().edit();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            if (value == null) {
                editor.remove(key);
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
                editor.putInt(key, ((Number) value).intValue());
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Number) {
                editor.putFloat(key, ((Number) value).floatValue());
            } else {
                editor.putString(key, parser.serialize(value));
            }
        }
        editor.apply();
    }

    private synchronized SharedPreferences prefs() {
        if (preferences == null) {
            if (context == null) throw new IllegalStateException("PreferencesHelper.init has not been called");
            preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    public void clear() {
        prefs().edit().clear().apply();
    }
}
