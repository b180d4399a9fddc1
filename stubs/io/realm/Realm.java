// Stands in for Realm (io.realm.Realm), whose native library runs on Android only: a plain in-memory
// object store kept in a static map for the app's process. Queries return the stored instances, so
// changes made to them inside a transaction persist; inserts store copies.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm {

    private static final Map<Class<?>, List<Object>> store = new HashMap<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(table(clazz));
    }

    public void executeTransaction(Transaction transaction) {
        transaction.execute(this);
    }

    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    public void insert(Collection<?> objects) {
        for (Object o : objects) {
            table(o.getClass()).add(copy(o));
        }
    }

    /** Replaces the stored object with the same @PrimaryKey value, or adds a copy. */
    public void insertOrUpdate(Object object) {
        List<Object> table = table(object.getClass());
        for (Field key : fields(object.getClass())) {
            if (!key.isAnnotationPresent(PrimaryKey.class)) continue;
            for (int i = 0; i < table.size(); i++) {
                if (Objects.equals(get(table.get(i), key.getName()), get(object, key.getName()))) {
                    if (table.get(i) != object) table.set(i, copy(object));
                    return;
                }
            }
        }
        table.add(copy(object));
    }

    public void delete(Class<?> clazz) {
        table(clazz).clear();
    }

    /** Empties the whole store (tests call this between runs). */
    public void deleteAll() {
        store.clear();
    }

    public void close() {
    }

    private static List<Object> table(Class<?> clazz) {
        return store.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    static Object get(Object object, String field) {
        try {
            for (Field f : fields(object.getClass())) {
                if (f.getName().equals(field)) return f.get(object);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        throw new IllegalArgumentException("No field " + field + " in " + object.getClass());
    }

    private static Object copy(Object object) {
        try {
            Object copy = object.getClass().getDeclaredConstructor().newInstance();
            for (Field f : fields(object.getClass())) {
                f.set(copy, f.get(object));
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
