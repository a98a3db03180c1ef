/*
 * Opens history.db and, on first creation, creates the tab_history table with an autoincrement id
 * and one text column.
 */
package com.solbevo.doudian.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 搜索历史数据库。HistoryController inserts positionally, so tab_history keeps exactly these two
 * columns, the text column named like the table.
 */
public class DBController extends SQLiteOpenHelper {

    private static final String DB_NAME = "history.db";
    private static final int DB_VERSION = 1;

    public DBController(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS tab_history (id INTEGER PRIMARY KEY AUTOINCREMENT, tab_history TEXT)");
    }

    /**
     * Empty: raising DB_VERSION calls this but leaves the existing table unchanged, and onCreate
     * does not run again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
