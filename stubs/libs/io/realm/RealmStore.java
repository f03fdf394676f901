// Part of the stand-in for Realm (see io.realm.Realm): the in-memory contents of one Realm file,
// its write lock and the models' schemas. Realm's native engine does not load on the JVM.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One store per Realm file path, kept for the life of the process. A write transaction holds the
 * store's lock, so writers on other threads wait as they do in Realm; it also snapshots every
 * record so that a failed transaction is rolled back. The version counts changes, so that
 * RealmResults can tell when to run their query again.
 */
final class RealmStore {

    /**
     * Stores are keyed by path in this map and never written to disk, so restarting the process
     * empties them, unlike Realm, whose data persists in its file.
     */
    private static final Map<String, RealmStore> STORES = new HashMap<>();

    private final ReentrantLock writeLock = new ReentrantLock();
    private Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private int version;
    private Map<Class<?>, List<RealmObject>> savedTables;
    private Map<RealmObject, Object[]> savedValues;

    private RealmStore() {
    }

    static RealmStore forPath(String path) {
        synchronized (STORES) {
            RealmStore store = STORES.get(path);
            if (store == null) {
                store = new RealmStore();
                STORES.put(path, store);
            }
            return store;
        }
    }

    boolean inTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInTransaction() {
        if (!inTransaction()) {
            throw new IllegalStateException(
                    "Changing Realm data can only be done from inside a transaction.");
        }
    }

    void begin() {
        if (inTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        writeLock.lock();
        synchronized (this) {
            savedTables = copyTables();
            savedValues = new IdentityHashMap<>();
            for (List<RealmObject> table : tables.values()) {
                for (RealmObject object : table) {
                    savedValues.put(object, Schema.of(object.getClass()).values(object));
                }
            }
        }
    }

    void commit() {
        checkInTransaction();
        synchronized (this) {
            savedTables = null;
            savedValues = null;
            version++;
        }
        writeLock.unlock();
    }

    /**
     * Puts back the records, and their field values, as they were when the transaction began.
     */
    void cancel() {
        checkInTransaction();
        synchronized (this) {
            for (List<RealmObject> table : tables.values()) {
                for (RealmObject object : table) {
                    object.store = null;
                }
            }
            tables = savedTables;
            for (Map.Entry<RealmObject, Object[]> entry : savedValues.entrySet()) {
                RealmObject object = entry.getKey();
                Schema.of(object.getClass()).restore(object, entry.getValue());
                object.store = this;
            }
            savedTables = null;
            savedValues = null;
            version++;
        }
        writeLock.unlock();
    }

    synchronized int version() {
        return version;
    }

    /**
     * A copy of the records of one model class, in insertion order.
     */
    synchronized List<RealmObject> all(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        return table == null ? new ArrayList<RealmObject>() : new ArrayList<>(table);
    }

    synchronized void insert(RealmObject object) {
        List<RealmObject> table = tables.get(object.getClass());
        if (table == null) {
            table = new ArrayList<>();
            tables.put(object.getClass(), table);
        }
        table.add(object);
        object.store = this;
        version++;
    }

    synchronized void remove(RealmObject object) {
        List<RealmObject> table = tables.get(object.getClass());
        if (table != null) {
            table.remove(object);
        }
        object.store = null;
        version++;
    }

    synchronized void changed() {
        version++;
    }

    private Map<Class<?>, List<RealmObject>> copyTables() {
        Map<Class<?>, List<RealmObject>> copy = new HashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> entry : tables.entrySet()) {
            copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        return copy;
    }

    static String path(String dir, String name) {
        return new File(dir, name).getPath();
    }

    /**
     * A model's properties, found from its realmGet$/realmSet$ accessor pairs, and its
     * {@link PrimaryKey} field.
     */
    static final class Schema {

        private static final Map<Class<?>, Schema> SCHEMAS = new ConcurrentHashMap<>();

        private final Constructor<?> constructor;
        private final Map<String, Method> getters = new TreeMap<>();
        private final Map<String, Method> setters = new TreeMap<>();
        private final String primaryKey;

        private Schema(Class<?> clazz) {
            try {
                // A no-argument constructor of any visibility is accepted here and made
                // accessible, whereas Realm's annotation processor requires model classes to
                // declare a public no-argument constructor.
                constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException(clazz.getName() + " has no no-argument constructor", e);
            }
            for (Method method : clazz.getMethods()) {
                String name = method.getName();
                if (name.startsWith("realmGet$") && method.getParameterTypes().length == 0) {
                    getters.put(name.substring("realmGet$".length()), method);
                } else if (name.startsWith("realmSet$") && method.getParameterTypes().length == 1) {
                    setters.put(name.substring("realmSet$".length()), method);
                }
            }
            getters.keySet().retainAll(setters.keySet());
            String key = null;
            // Every @PrimaryKey field up the class chain is scanned and the last one found wins
            // without error, whereas Realm's annotation processor rejects a model that declares
            // more than one primary key.
            for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.isAnnotationPresent(PrimaryKey.class)) {
                        key = field.getName();
                    }
                }
            }
            primaryKey = key;
        }

        static Schema of(Class<?> clazz) {
            Schema schema = SCHEMAS.get(clazz);
            if (schema == null) {
                schema = new Schema(clazz);
                SCHEMAS.put(clazz, schema);
            }
            return schema;
        }

        String primaryKey() {
            return primaryKey;
        }

        /**
         * @throws IllegalArgumentException if the model has no such property
         */
        Class<?> type(String field) {
            return getter(field).getReturnType();
        }

        Object get(Object object, String field) {
            return invoke(getter(field), object);
        }

        /**
         * Copies every property of one instance onto another of the same class.
         */
        void copy(Object from, Object to) {
            for (Map.Entry<String, Method> entry : getters.entrySet()) {
                invoke(setters.get(entry.getKey()), to, invoke(entry.getValue(), from));
            }
        }

        Object[] values(Object object) {
            Object[] values = new Object[getters.size()];
            int i = 0;
            for (Method getter : getters.values()) {
                values[i++] = invoke(getter, object);
            }
            return values;
        }

        void restore(Object object, Object[] values) {
            int i = 0;
            for (String field : getters.keySet()) {
                invoke(setters.get(field), object, values[i++]);
            }
        }

        Object newInstance() {
            try {
                return constructor.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw rethrow(e);
            }
        }

        private Method getter(String field) {
            Method getter = getters.get(field);
            if (getter == null) {
                throw new IllegalArgumentException("Invalid field name: '" + field + "'");
            }
            return getter;
        }

        private static Object invoke(Method method, Object target, Object... args) {
            try {
                return method.invoke(target, args);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw rethrow(e);
            }
        }

        private static RuntimeException rethrow(InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
