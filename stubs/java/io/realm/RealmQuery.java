/*
 * Stand-in for Realm 0.88 (not served): conditions are read left to right, each ANDed onto what
 * comes before it unless or() stands between them, so a condition after an OR chain is ANDed onto
 * the whole chain. Field names may be paths through linked objects, such as "category.id".
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {

    private final Map<Object, RealmObject> table;
    private Predicate<Object> match;
    private boolean orNext;

    RealmQuery(Map<Object, RealmObject> table) {
        this.table = table;
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(object -> {
            Object field = valueOf(object, fieldName);
            return field instanceof Number && value != null
                    && ((Number) field).longValue() == value;
        });
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return add(object -> {
            Object field = valueOf(object, fieldName);
            if (!(field instanceof String)) {
                return false;
            }
            if (casing == Case.INSENSITIVE) {
                return ((String) field).toLowerCase(Locale.ROOT)
                        .contains(value.toLowerCase(Locale.ROOT));
            }
            return ((String) field).contains(value);
        });
    }

    public RealmQuery<E> or() {
        orNext = true;
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>(table);
        for (RealmObject object : table.values()) {
            if (match == null || match.test(object)) {
                results.add((E) object);
            }
        }
        return results;
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        if (match == null) {
            match = condition;
        } else {
            match = orNext ? match.or(condition) : match.and(condition);
        }
        orNext = false;
        return this;
    }

    private static Object valueOf(Object object, String path) {
        try {
            for (String name : path.split("\\.")) {
                if (object == null) {
                    return null;
                }
                Field field = object.getClass().getDeclaredField(name);
                field.setAccessible(true);
                object = field.get(object);
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Invalid field name: " + path, e);
        }
    }
}
