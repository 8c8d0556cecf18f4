// Stand-in for Realm's query (see Realm.java): field conditions over the in-memory table of a class.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E> {
    private final Class<E> clazz;
    private final List<Object[]> conditions = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        conditions.add(new Object[]{fieldName, value});
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        conditions.add(new Object[]{fieldName, value});
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E row : Realm.rows(clazz)) if (matches(row)) found.add(row);
        return new RealmResults<>(found);
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    private boolean matches(E row) {
        try {
            for (Object[] c : conditions) {
                Field f = clazz.getDeclaredField((String) c[0]);
                Object v = Realm.value(f, row);
                if (v == null ? c[1] != null : !v.equals(c[1])) return false;
            }
            return true;
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException("Invalid field name: " + e.getMessage());
        }
    }
}
