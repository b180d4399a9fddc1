/*
 * Realm-persisted notification record with the same seven string fields and int _id as
 * Notifcation_model, but Realm keeps it as a separate class with its own storage. It has only a
 * no-argument constructor that assigns nothing, so every string starts null and _id starts at 0
 * until the setters fill them.
 */
package com.dallatro.models.chat;

import io.realm.RealmObject;

public class SNotifcation_model  extends RealmObject {

    private String MESSAGE;
    private String TITLE;
    private String TIME_STAMP;
    private String CHAT_ROM_ID;
    private String USER;
    private String USER_ID;
    private String MESSAGE_TYPE;

    /**
     * Unlike Notifcation_model, no key names are preset here, so unset fields print as null in
     * toString.
     */
    public SNotifcation_model() {
    }

    private int _id;
    public int get_id() {
        return _id;
    }
    public void set_id(int _id) {
        this._id = _id;
    }


    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getTIME_STAMP() {
        return TIME_STAMP;
    }

    public void setTIME_STAMP(String TIME_STAMP) {
        this.TIME_STAMP = TIME_STAMP;
    }

    public String getCHAT_ROM_ID() {
        return CHAT_ROM_ID;
    }

    public void setCHAT_ROM_ID(String CHAT_ROM_ID) {
        this.CHAT_ROM_ID = CHAT_ROM_ID;
    }

    public String getUSER() {
        return USER;
    }

    public void setUSER(String USER) {
        this.USER = USER;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getMESSAGE_TYPE() {
        return MESSAGE_TYPE;
    }

    public void setMESSAGE_TYPE(String MESSAGE_TYPE) {
        this.MESSAGE_TYPE = MESSAGE_TYPE;
    }

    /**
     * Lists _id first, whereas Notifcation_model prints it last; both include all eight fields.
     */
    @Override
    public String toString() {
        return "SNotifcation_model{" +
                "_id=" + _id +
                ", MESSAGE='" + MESSAGE + '\'' +
                ", TITLE='" + TITLE + '\'' +
                ", TIME_STAMP='" + TIME_STAMP + '\'' +
                ", CHAT_ROM_ID='" + CHAT_ROM_ID + '\'' +
                ", USER='" + USER + '\'' +
                ", USER_ID='" + USER_ID + '\'' +
                ", MESSAGE_TYPE='" + MESSAGE_TYPE + '\'' +
                '}';
    }
}
