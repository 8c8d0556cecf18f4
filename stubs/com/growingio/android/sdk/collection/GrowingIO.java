// Stand-in for GrowingIO's analytics SDK entry point (com.growingio.android.sdk.collection, not served
// by any registry). It keeps the configuration and the user variables the app sets, in memory, and
// uploads nothing.
package com.growingio.android.sdk.collection;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class GrowingIO {
    private static GrowingIO instance;

    private final Configuration configuration;
    private final Map<String, String> userVariables = new HashMap<>();

    private GrowingIO(Configuration configuration) {
        this.configuration = configuration;
    }

    public static synchronized GrowingIO startWithConfiguration(Application application, Configuration configuration) {
        if (instance == null) instance = new GrowingIO(configuration);
        return instance;
    }

    /** The started instance; one with the default configuration when startWithConfiguration was never called. */
    public static synchronized GrowingIO getInstance() {
        if (instance == null) instance = new GrowingIO(new Configuration());
        return instance;
    }

    public GrowingIO setCS1(String key, String value) {
        return setCS(1, key, value);
    }

    public GrowingIO setCS2(String key, String value) {
        return setCS(2, key, value);
    }

    public GrowingIO setCS3(String key, String value) {
        return setCS(3, key, value);
    }

    public GrowingIO setCS4(String key, String value) {
        return setCS(4, key, value);
    }

    public GrowingIO setCS5(String key, String value) {
        return setCS(5, key, value);
    }

    public GrowingIO setCS6(String key, String value) {
        return setCS(6, key, value);
    }

    private synchronized GrowingIO setCS(int slot, String key, String value) {
        userVariables.put("cs" + slot + ":" + key, value);
        return this;
    }
}
