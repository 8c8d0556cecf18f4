package com.quadaren.smartpay;

import android.content.Context;

/**
 * The app's local object store (the RealmObject entities). init fixes the context and the schema
 * version that the store's configuration is made with; opening the store (Realm.init with a
 * configuration of this version) belongs here once the Realm runtime is part of the build.
 */
public final class DatabaseManager {
    private static final DatabaseManager INSTANCE = new DatabaseManager();

    private Context context;
    private long schemaVersion;

    private DatabaseManager() {
    }

    public static DatabaseManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, long schemaVersion) {
        this.context = context.getApplicationContext();
        this.schemaVersion = schemaVersion;
    }
}
