// Stand-in for Realm's io.realm.Sort: the sort order RealmQuery.sort takes in the in-memory store
// (see io.realm.Realm).
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
