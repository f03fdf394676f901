// Stand-in for Realm's io.realm.internal.RealmObjectProxy, the interface of Realm's generated
// managed proxies. The in-memory store (see io.realm.Realm) makes no proxies, so no class
// implements it; the models only test for it.
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
