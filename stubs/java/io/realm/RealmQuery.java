/*
 * Stand-in for Realm 0.88 (not served): conditions are ANDed unless or() stands between them, and
 * AND binds tighter than OR, so "a or b and c" reads "a or (b and c)"; beginGroup() and endGroup()
 * bracket conditions. Field names may be paths through linked objects, such as "category.id".
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {

    private final Map<Object, RealmObject> table;
    /** The open groups, innermost first: each holds its ORed alternatives, each an AND chain. */
    private final Deque<List<Predicate<Object>>> groups = new ArrayDeque<>();
    /** For each open group but the outermost, whether or() stood before its beginGroup(). */
    private final Deque<Boolean> groupsAfterOr = new ArrayDeque<>();
    private boolean orNext;

    RealmQuery(Map<Object, RealmObject> table) {
        this.table = table;
        groups.push(new ArrayList<>());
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

    public RealmQuery<E> beginGroup() {
        groupsAfterOr.push(orNext);
        groups.push(new ArrayList<>());
        orNext = false;
        return this;
    }

    public RealmQuery<E> endGroup() {
        Predicate<Object> group = anyOf(groups.pop());
        orNext = groupsAfterOr.pop();
        return add(group);
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>(table);
        Predicate<Object> match = anyOf(groups.peekLast());
        for (RealmObject object : table.values()) {
            if (match.test(object)) {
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
        List<Predicate<Object>> alternatives = groups.peek();
        if (alternatives.isEmpty() || orNext) {
            alternatives.add(condition);
        } else {
            int last = alternatives.size() - 1;
            alternatives.set(last, alternatives.get(last).and(condition));
        }
        orNext = false;
        return this;
    }

    private static Predicate<Object> anyOf(List<Predicate<Object>> alternatives) {
        Predicate<Object> any = alternatives.isEmpty() ? object -> true : object -> false;
        for (Predicate<Object> alternative : alternatives) {
            any = any.or(alternative);
        }
        return any;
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
