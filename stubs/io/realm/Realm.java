// Stand-in for Realm's database (io.realm:realm-android-library needs its native library and bytecode
// transformer, which this build has not): the same calls over an in-memory store shared by the process.
// Objects are kept as they are given (no managed copies); a primary key (@PrimaryKey field) is unique.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Map<Class<?>, List<RealmObject>> TABLES = new LinkedHashMap<>();
    private static boolean initialized;
    private static final Realm INSTANCE = new Realm();

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        initialized = true;
    }

    public static synchronized Realm getDefaultInstance() {
        if (!initialized) throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        return INSTANCE;
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (TABLES) {
            transaction.execute(this);
        }
    }

    /** Throws IllegalArgumentException when an object with the same primary key is stored already. */
    public <E extends RealmObject> E copyToRealm(E object) {
        synchronized (TABLES) {
            Field key = primaryKey(object.getClass());
            List<RealmObject> table = table(object.getClass());
            if (key != null) {
                Object value = value(key, object);
                for (RealmObject o : table)
                    if (value != null && value.equals(value(key, o)))
                        throw new IllegalArgumentException("Primary key value already exists: " + value);
            }
            table.add(object);
            return object;
        }
    }

    /** An unmanaged copy of a stored object: its fields copied into a new instance, detached from the store. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyFromRealm(E object) {
        synchronized (TABLES) {
            try {
                java.lang.reflect.Constructor<?> constructor = object.getClass().getDeclaredConstructor();
                constructor.setAccessible(true);
                E copy = (E) constructor.newInstance();
                for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass())
                    for (Field f : c.getDeclaredFields())
                        if (!java.lang.reflect.Modifier.isStatic(f.getModifiers())) f.set(copy, value(f, object));
                return copy;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public void close() {
    }

    @SuppressWarnings("unchecked")
    static <E> List<E> rows(Class<E> clazz) {
        synchronized (TABLES) {
            return new ArrayList<>((List<E>) table(clazz));
        }
    }

    static void remove(RealmObject object) {
        synchronized (TABLES) {
            table(object.getClass()).remove(object);
        }
    }

    private static List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = TABLES.get(clazz);
        if (table == null) TABLES.put(clazz, table = new ArrayList<>());
        return table;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field f : clazz.getDeclaredFields()) if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        return null;
    }

    static Object value(Field field, Object object) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
