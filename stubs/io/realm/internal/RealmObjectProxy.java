// Stand-in for the interface of Realm's generated model proxies (see io/realm/Realm.java); the stand-in
// makes no proxies, so no model object implements it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
