/*
 * Stores received notifications in a local SQLite table through SQLiteOpenHelper. onCreate builds
 * the table the first time the database is opened, addNotifcation inserts a row, the get methods
 * read one row, all rows or the row count, and deleteNotifcations removes a row by id. Column
 * names are shared constants, but the read methods depend on the column order that onCreate
 * defines, so adding or reordering columns means updating the cursor indices as well. The shown
 * code has no method that updates a row in place.
 */
package com.dallatro.session;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dallatro.models.chat.Notifcation_model;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {

    private static final String TAG = "DatabaseHandler";

    /**
     * Raising this number makes onUpgrade run on existing installs, which drops the table along
     * with every stored notification.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "majhool_database";
    private static final String TABLE_NOTFICATION = "notifcation";
    private static final String KEY_ID = "id";
    private static final String MESSAGE ="messagecontent";
    private static final String TITLE ="title";
    private static final String TIME_STAMP ="timestamp";
    private static final String CHAT_ROM_ID = "chatroomid";
    private static final String USER ="user";
    private static final String USER_ID ="userid";
    private static final String MESSAGE_TYPE ="messagetype";


    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because id is INTEGER PRIMARY KEY, SQLite assigns it from the rowid when an insert
        // leaves it out. On an empty table, two inserts get ids 1 and 2. Every other column is
        // TEXT, including the time stamp.
        String Create_notification_table = "CREATE TABLE " + TABLE_NOTFICATION + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + MESSAGE + " TEXT,"
                + TITLE + " TEXT," + TIME_STAMP + " TEXT,"+ CHAT_ROM_ID + " TEXT,"+ USER + " TEXT,"+
                USER_ID + " TEXT,"+ MESSAGE_TYPE + " TEXT" + ")";
        db.execSQL(Create_notification_table);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTFICATION);
        // Create tables again
        onCreate(db);
    }

/**
 * The id is not put into the values, so the model's own id is ignored and SQLite picks a new one.
 * The insert result, -1 on failure, is not checked, and the connection is closed right after the
 * insert.
 */
public void addNotifcation(Notifcation_model notifcation_model){
    SQLiteDatabase db = this.getWritableDatabase();
    ContentValues values = new ContentValues();

    values.put(MESSAGE,notifcation_model.getMESSAGE());
    values.put(TITLE, notifcation_model.getTITLE());
    values.put(TIME_STAMP,notifcation_model.getTIME_STAMP());
    values.put(CHAT_ROM_ID,notifcation_model.getCHAT_ROM_ID());
    values.put(USER,notifcation_model.getUSER());
    values.put(USER_ID,notifcation_model.getUSER_ID());
    values.put(MESSAGE_TYPE,notifcation_model.getMESSAGE_TYPE());
// Inserting Row
        db.insert(TABLE_NOTFICATION, null, values);
        db.close(); // Closing database connection
    }
    /**
     * The projection order fixes the cursor indices 0 to 7 that are read below. Index 0, the id,
     * is parsed as an int. Returns null when no row has the id.
     */
    public Notifcation_model getNotifcation(int id){
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_NOTFICATION, new String[]{KEY_ID,
                        MESSAGE, TITLE, TIME_STAMP,CHAT_ROM_ID,USER,
                        USER_ID,MESSAGE_TYPE}, KEY_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        if (cursor == null || !cursor.moveToFirst()) {
            if (cursor != null)
                cursor.close();
            return null;
        }

        Notifcation_model notifcation_model = new Notifcation_model(cursor.getString(1),
                cursor.getString(2), cursor.getString(3), cursor.getString(4),
                cursor.getString(5), cursor.getString(6), cursor.getString(7),
                Integer.parseInt(cursor.getString(0)));
        cursor.close();

        return notifcation_model ;
    }

    /**
     * There is no ORDER BY, so rows come back in whatever order SQLite returns them. An empty
     * table gives an empty list, not null.
     */
    public List<Notifcation_model> getAllNotification() {
        List<Notifcation_model> getAllNotifcation_list = new ArrayList<>();
// Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_NOTFICATION;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

// looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Notifcation_model notifcation_model = new Notifcation_model();
                // column 0 is the id, the rest follow the table definition order
                notifcation_model.setMESSAGE(cursor.getString(1));
                notifcation_model.setTITLE(cursor.getString(2));
                notifcation_model.setTIME_STAMP(cursor.getString(3));
                notifcation_model.setCHAT_ROM_ID(cursor.getString(4));
                notifcation_model.setUSER(cursor.getString(5));
                notifcation_model.setUSER_ID(cursor.getString(6));
                notifcation_model.setMESSAGE_TYPE(cursor.getString(7));
                notifcation_model.set_id(Integer.parseInt(cursor.getString(0)));
// Adding notification to list
                getAllNotifcation_list.add(notifcation_model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return getAllNotifcation_list;
    }
    /**
     * The count comes from loading every row into a cursor and reading getCount. With three stored
     * notifications it returns 3.
     */
    public int getNotifcationsCount() {
        String countQuery = "SELECT  * FROM " + TABLE_NOTFICATION;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
    /**
     * Only the model's id is used, so its other fields may differ from the stored row. If no row
     * has that id, nothing is deleted and no error is raised.
     */
    public void deleteNotifcations(Notifcation_model notifcation_model) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NOTFICATION, "id = ?",
                new String[] { String.valueOf(notifcation_model.get_id()) });
        db.close();
    }
}
