/*
 * Stand-in for Realm 0.88 (not served, and its native store does not run here): an in-memory
 * store, one per configuration, with the calls Database makes. copyToRealmOrUpdate inserts or
 * replaces an object by its @PrimaryKey field and saves the objects it links to alongside it.
 * The members from getPath() on are only called by the committed generated proxy, never at run
 * time.
 */
package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.internal.Table;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Realm {

    private static final Map<String, Map<Class<?>, Map<Object, RealmObject>>> STORES =
            new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    public final RealmSchema schema = new RealmSchema();
    private final RealmConfiguration configuration;
    private final Map<Class<?>, Map<Object, RealmObject>> tables;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        synchronized (STORES) {
            tables = STORES.computeIfAbsent(configuration.getPath(), path -> new HashMap<>());
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new NullPointerException("No default RealmConfiguration was found.");
        }
        return new Realm(defaultConfiguration);
    }

    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    public void close() {
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        try {
            for (Field field : object.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                Object value = field.get(object);
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    table(object.getClass()).put(value, object);
                } else if (value instanceof RealmObject) {
                    copyToRealmOrUpdate((RealmObject) value);
                } else if (value instanceof RealmList) {
                    for (RealmObject linked : (RealmList<?>) value) {
                        copyToRealmOrUpdate(linked);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return object;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(table(clazz));
    }

    private Map<Object, RealmObject> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, key -> new LinkedHashMap<>());
    }

    public String getPath() {
        return configuration.getPath();
    }

    public void checkIfValid() {
    }

    public Table getTable(Class<? extends RealmObject> clazz) {
        return null;
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        return null;
    }

    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        return null;
    }
}
