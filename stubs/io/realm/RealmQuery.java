// Stands in for Realm's io.realm.RealmQuery: filters and sorts the stored objects of one class.
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {

    private final List<Object> table;
    private final List<E> rows = new ArrayList<>();

    @SuppressWarnings("unchecked")
    RealmQuery(List<Object> table) {
        this.table = table;
        for (Object o : table) rows.add((E) o);
    }

    public RealmQuery<E> equalTo(String field, Object value) {
        rows.removeIf(o -> !Objects.equals(Realm.get(o, field), value));
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String field, Sort sort) {
        Comparator<E> order = (a, b) -> ((Comparable) Realm.get(a, field)).compareTo(Realm.get(b, field));
        rows.sort(sort == Sort.ASCENDING ? order : order.reversed());
        return this;
    }

    /**
     * Copies the matched rows at call time, unlike Realm, whose RealmResults are live and follow
     * later changes to the store.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(table, rows);
    }

    public E findFirst() {
        return rows.isEmpty() ? null : rows.get(0);
    }
}
