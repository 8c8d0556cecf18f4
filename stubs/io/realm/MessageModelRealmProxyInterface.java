// Stand-in for the accessor interface that Realm's annotation processor generates for the push SDK's
// MessageModel (see Realm.java).
package io.realm;

public interface MessageModelRealmProxyInterface {
    String realmGet$id();

    void realmSet$id(String value);

    String realmGet$content();

    void realmSet$content(String value);

    Long realmGet$expiry();

    void realmSet$expiry(Long value);

    boolean realmGet$read();

    void realmSet$read(boolean value);
}
