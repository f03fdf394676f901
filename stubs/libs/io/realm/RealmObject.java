// Stand-in for Realm's io.realm.RealmObject: the base class of the models kept by the in-memory
// store (see io.realm.Realm); Realm's native engine does not load on the JVM.
package io.realm;

/**
 * An instance is managed when the store holds it: copyToRealm stores a copy and hands that copy
 * back, and queries return the stored instances, so changing a returned object inside a
 * transaction changes the stored record.
 */
public abstract class RealmObject {

    /**
     * The store that holds this instance, or null while it is unmanaged or after it was deleted.
     * Transient, so Gson and serialization leave it out.
     */
    transient RealmStore store;

    /**
     * Removes this record from its store. Must run inside a write transaction.
     *
     * @throws IllegalStateException if the object is unmanaged or already deleted, or no
     *                               transaction is open on this thread
     */
    public final void deleteFromRealm() {
        RealmStore owner = store;
        if (owner == null) {
            throw new IllegalStateException(
                    "Object is not managed by Realm, or it has already been deleted.");
        }
        owner.checkInTransaction();
        owner.remove(this);
    }
}
