package com.dallatro.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A stored counter; its id is one of the COUNT_TYPE constants.
 */
public class Count extends RealmObject {

    public static final int COUNT_TYPE_IMAGE_EXPLORE = 1;
    public static final int COUNT_TYPE_TEXT_EXPLORE = 2;

    @PrimaryKey
    private int id;
    private int value;

    public void setId(int id) {
        this.id = id;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
