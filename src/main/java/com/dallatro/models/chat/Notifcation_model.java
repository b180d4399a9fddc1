/*
 * Realm-persisted notification record holding seven string fields and an int _id. The no-argument
 * constructor, which Realm needs to create instances, fills each string field with the
 * ChatInterface key name of the same meaning, while the full constructor copies the given values
 * and the id. Fields are private and reached through the getters and setters, and toString prints
 * all eight.
 */
package com.dallatro.models.chat;

import io.realm.RealmObject;

public class Notifcation_model extends RealmObject {

    private String MESSAGE;
    private String TITLE;
    private String TIME_STAMP;
    private String CHAT_ROM_ID;
    private String USER;
    private String USER_ID;
    private String MESSAGE_TYPE;



    /**
     * Defaults here equal ChatInterface values such as messagecontent and chatroomid, so a record
     * built without data reports key names rather than nulls; _id stays 0.
     */
    public Notifcation_model() {

        MESSAGE             = "messagecontent";
        TITLE               = "title";
        TIME_STAMP          = "timestamp";
        CHAT_ROM_ID         = "chatroomid";
        USER                = "user";
        USER_ID             = "userid";
        MESSAGE_TYPE        = "messagetype";

    }




    /**
     * Argument order is message, title, timestamp, room id, user, user id, type, then id; swapping
     * two string arguments compiles but stores them in the wrong fields.
     */
    public Notifcation_model(String MESSAGE, String TITLE, String TIME_STAMP, String CHAT_ROM_ID, String USER, String USER_ID, String MESSAGE_TYPE,int id) {

        this.MESSAGE = MESSAGE;
        this.TITLE = TITLE;
        this.TIME_STAMP = TIME_STAMP;
        this.CHAT_ROM_ID = CHAT_ROM_ID;
        this.USER = USER;
        this.USER_ID = USER_ID;
        this.MESSAGE_TYPE = MESSAGE_TYPE;
        this._id = id;
    }

    /**
     * Declared after the constructors, yet as a field without initializer it still defaults to 0
     * before either constructor body runs.
     */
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

    @Override
    public String toString() {
        return "Notifcation_model{" +
                "MESSAGE='" + MESSAGE + '\'' +
                ", TITLE='" + TITLE + '\'' +
                ", TIME_STAMP='" + TIME_STAMP + '\'' +
                ", CHAT_ROM_ID='" + CHAT_ROM_ID + '\'' +
                ", USER='" + USER + '\'' +
                ", USER_ID='" + USER_ID + '\'' +
                ", MESSAGE_TYPE='" + MESSAGE_TYPE + '\'' +
                ", _id=" + _id +
                '}';
    }
}
