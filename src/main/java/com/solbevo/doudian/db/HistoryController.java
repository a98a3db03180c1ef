/*
 * Stores search-history strings in the tab_history SQLite table through DBController. The
 * constructor opens a writable database that add, both deletes and query share until closeDB is
 * called.
 */
package com.solbevo.doudian.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solbevo.doudian.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryController {
    private DBController helper;
    private SQLiteDatabase db;

    //创建数据库
    public HistoryController(Context context){
        helper = new DBController(context);
        // Opened once here; every later call uses this handle, so none may run after closeDB.
        db = helper.getWritableDatabase();
    }


    public void add(String historyStr){
        // The first value is null and the second is the text, so the statement fits a table of
        // exactly two columns.
        db.execSQL("INSERT INTO tab_history VALUES( ?,?)", new Object[]{null,historyStr});
    }

    public void delete(){
        try{
            // With an empty condition the delete covers every row; errors are logged, not thrown.
            db.delete("tab_history", "", new String[]{});
        }catch(Exception e){
            LogUtils.logi("删除异常","");
        }
    }

    public void delete(String name){
        // Matches rows whose tab_history column equals name exactly; unlike delete(), errors
        // propagate to the caller.
        db.delete("tab_history", "tab_history=?", new String[]{name});
    }
    
    public List<String> query(){
        ArrayList<String> list = new ArrayList<>();
        Cursor c = queryTheCursor();
        // A fresh cursor sits before the first row, so moveToNext visits each row; an empty table
        // yields an empty list.
        while (c.moveToNext()) {
            String history = c.getString(c.getColumnIndex("tab_history"));
            list.add(history);
        }
        c.close();
        return list;
    }

    public Cursor queryTheCursor() {
        return db.rawQuery("SELECT * FROM tab_history", null);
    }

    public void closeDB() {
        db.close();
    }
}
