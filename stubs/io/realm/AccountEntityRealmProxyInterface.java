// Stand-in for the accessor interface that Realm's annotation processor generates for AccountEntity (see
// Realm.java).
package io.realm;

public interface AccountEntityRealmProxyInterface {
    String realmGet$avatar();

    void realmSet$avatar(String value);

    String realmGet$cellphone();

    void realmSet$cellphone(String value);

    String realmGet$ctime();

    void realmSet$ctime(String value);

    String realmGet$deleted();

    void realmSet$deleted(String value);

    String realmGet$email();

    void realmSet$email(String value);

    String realmGet$gender();

    void realmSet$gender(String value);

    String realmGet$id();

    void realmSet$id(String value);

    String realmGet$mtime();

    void realmSet$mtime(String value);

    String realmGet$name();

    void realmSet$name(String value);

    String realmGet$original_pwd();

    void realmSet$original_pwd(String value);

    String realmGet$password();

    void realmSet$password(String value);

    String realmGet$status();

    void realmSet$status(String value);

    String realmGet$version();

    void realmSet$version(String value);
}
