// Stands in for Realm's io.realm.RealmResults: a list of stored objects that can remove them from the store.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends ArrayList<E> {

    private final List<Object> table;

    RealmResults(List<Object> table, List<E> rows) {
        super(rows);
        this.table = table;
    }

    public boolean deleteAllFromRealm() {
        for (E row : this) table.removeIf(o -> o == row);
        clear();
        return true;
    }
}
