// Stand-in for Realm's io.realm.Realm: an in-memory store with the members this app calls; Realm's
// native engine does not load on the JVM.
package io.realm;

import android.content.Context;

/**
 * A handle on the store of one configuration. Stores are kept per file path in a static map, so
 * the data outlives the handles and every getDefaultInstance() of the process sees it.
 * Differences from Realm: reads are not isolated from a write in progress on another thread, and
 * a RealmResults already in hand sees field changes only once their transaction commits.
 */
public class Realm {

    private static String filesDir;
    private static RealmConfiguration defaultConfiguration;

    private final RealmStore store;

    private Realm(RealmStore store) {
        this.store = store;
    }

    /**
     * Remembers the context's files folder, where configurations place their stores, and sets a
     * default configuration named "default.realm".
     */
    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        synchronized (Realm.class) {
            filesDir = context.getFilesDir().getAbsolutePath();
        }
        RealmConfiguration config = new RealmConfiguration.Builder().build();
        synchronized (Realm.class) {
            defaultConfiguration = config;
        }
    }

    static synchronized String filesDir() {
        if (filesDir == null) {
            throw new IllegalStateException(
                    "Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        return filesDir;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(RealmStore.forPath(configuration.getPath()));
    }

    /**
     * Runs the transaction under the store's write lock and commits it; if it throws, every change
     * it made is rolled back and the exception is rethrown.
     *
     * @throws IllegalStateException if this thread is already in a write transaction
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        store.begin();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            store.cancel();
            throw e;
        }
        store.commit();
    }

    /**
     * Stores a copy of the object and returns the copy, which is managed; the argument stays
     * unmanaged. An object this store already holds is returned as it is.
     *
     * @throws IllegalArgumentException if a record with the same primary key exists
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkCopy(object);
        if (object.store == store) {
            return object;
        }
        RealmStore.Schema schema = RealmStore.Schema.of(object.getClass());
        if (schema.primaryKey() != null && find(object, schema) != null) {
            throw new IllegalArgumentException("Primary key value already exists: "
                    + schema.get(object, schema.primaryKey()));
        }
        return insertCopy(object, schema);
    }

    /**
     * Like copyToRealm, but a record with the same primary key takes the object's values instead
     * of failing; that record is returned.
     *
     * @throws IllegalArgumentException if the model has no primary key
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkCopy(object);
        RealmStore.Schema schema = RealmStore.Schema.of(object.getClass());
        if (schema.primaryKey() == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                    + object.getClass().getName());
        }
        if (object.store == store) {
            return object;
        }
        E existing = find(object, schema);
        if (existing == null) {
            return insertCopy(object, schema);
        }
        schema.copy(object, existing);
        store.changed();
        return existing;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    private void checkCopy(RealmObject object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        store.checkInTransaction();
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E find(E object, RealmStore.Schema schema) {
        Object key = schema.get(object, schema.primaryKey());
        for (RealmObject stored : store.all(object.getClass())) {
            Object storedKey = schema.get(stored, schema.primaryKey());
            if (key == null ? storedKey == null : key.equals(storedKey)) {
                return (E) stored;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E insertCopy(E object, RealmStore.Schema schema) {
        E copy = (E) schema.newInstance();
        schema.copy(object, copy);
        store.insert(copy);
        return copy;
    }

    public interface Transaction {

        void execute(Realm realm);
    }
}
