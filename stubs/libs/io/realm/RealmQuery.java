// Stand-in for Realm's io.realm.RealmQuery: filters and sorts the records of one model class in
// the in-memory store (see io.realm.Realm); Realm's native engine does not load on the JVM.
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Conditions are joined with AND, the only join the app uses. Fields are named as the models'
 * properties (realmGet$name); a name the model lacks, or a value of the wrong type, throws
 * IllegalArgumentException as in Realm.
 */
public class RealmQuery<E extends RealmObject> {

    private final RealmStore store;
    private final Class<E> clazz;
    private final RealmStore.Schema schema;
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private String sortField;
    private Sort sortOrder;

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
        this.schema = RealmStore.Schema.of(clazz);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        if (schema.type(fieldName) != String.class) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a String field");
        }
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        if (!isInteger(schema.type(fieldName))) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not an integer field");
        }
        return condition(fieldName, value);
    }

    public RealmQuery<E> and() {
        return this;
    }

    /**
     * Nulls sort before every value, so they come first ascending and last descending.
     */
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Class<?> type = schema.type(fieldName);
        if (!Comparable.class.isAssignableFrom(type) && !type.isPrimitive()) {
            throw new IllegalArgumentException("Field '" + fieldName + "' cannot be sorted");
        }
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    /**
     * Results that run this query again whenever the store has changed.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    /**
     * The first match in sort order (insertion order if unsorted), or null.
     */
    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return run().size();
    }

    RealmStore store() {
        return store;
    }

    List<E> run() {
        List<E> rows = new ArrayList<>();
        for (RealmObject object : store.all(clazz)) {
            if (matches(object)) {
                rows.add(clazz.cast(object));
            }
        }
        if (sortField != null) {
            Comparator<E> comparator = new Comparator<E>() {
                @Override
                @SuppressWarnings("unchecked")
                public int compare(E a, E b) {
                    Comparable<Object> x = (Comparable<Object>) schema.get(a, sortField);
                    Object y = schema.get(b, sortField);
                    if (x == null || y == null) {
                        return x == null ? (y == null ? 0 : -1) : 1;
                    }
                    return x.compareTo(y);
                }
            };
            Collections.sort(rows, sortOrder == Sort.DESCENDING
                    ? Collections.reverseOrder(comparator) : comparator);
        }
        return rows;
    }

    private RealmQuery<E> condition(String fieldName, Object value) {
        fields.add(fieldName);
        values.add(value);
        return this;
    }

    private boolean matches(RealmObject object) {
        for (int i = 0; i < fields.size(); i++) {
            Object actual = schema.get(object, fields.get(i));
            Object wanted = values.get(i);
            if (actual == null || wanted == null) {
                if (actual != wanted) {
                    return false;
                }
            } else if (actual instanceof Number && wanted instanceof Number) {
                if (((Number) actual).longValue() != ((Number) wanted).longValue()) {
                    return false;
                }
            } else if (!actual.equals(wanted)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isInteger(Class<?> type) {
        return type == Integer.class || type == int.class || type == Long.class || type == long.class
                || type == Short.class || type == short.class || type == Byte.class || type == byte.class;
    }
}
