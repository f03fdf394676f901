// Stand-in for Realm's io.realm.RealmResults: the live result list of a RealmQuery over the
// in-memory store (see io.realm.Realm); Realm's native engine does not load on the JVM.
package io.realm;

import java.util.ArrayList;
import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Read-only. It runs its query again when the store has changed since the last run, so it follows
 * inserts, deletes and committed updates. An iterator walks a snapshot, so records may be changed
 * or deleted while iterating, as with Realm's iterators.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private int version;
    private List<E> rows;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(new ArrayList<>(rows())).iterator();
    }

    private List<E> rows() {
        int current = query.store().version();
        if (rows == null || current != version) {
            rows = query.run();
            version = current;
        }
        return rows;
    }
}
