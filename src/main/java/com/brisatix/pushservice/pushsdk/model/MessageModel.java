package com.brisatix.pushservice.pushsdk.model;

import io.realm.MessageModelRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A received message as stored (Realm model): its id, payload, expiry and whether the app marked it read.
 */
public class MessageModel extends RealmObject implements MessageModelRealmProxyInterface {
    @PrimaryKey
    private String id;
    private String content;
    private Long expiry;
    private boolean read;

    public String realmGet$id() {
        return id;
    }

    public void realmSet$id(String value) {
        id = value;
    }

    public String realmGet$content() {
        return content;
    }

    public void realmSet$content(String value) {
        content = value;
    }

    public Long realmGet$expiry() {
        return expiry;
    }

    public void realmSet$expiry(Long value) {
        expiry = value;
    }

    public boolean realmGet$read() {
        return read;
    }

    public void realmSet$read(boolean value) {
        read = value;
    }
}
