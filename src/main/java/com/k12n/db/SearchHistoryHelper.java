/*
 * Stores search keywords in one SQLite table, one row per insert, and reads them back newest first
 * by auto-increment id. Inserts do not check for duplicates, so the same keyword can appear
 * several times. deleteHistory removes every row holding that keyword, and deleteAllHistory
 * empties the table.
 */
package com.k12n.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * 搜索历史：一个关键词一行，按最近搜索在前的顺序取出
 */
public class SearchHistoryHelper extends SQLiteOpenHelper {

    private static final String TABLE = "history";

    public SearchHistoryHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, keyword TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and recreates it, so all saved history is lost on
        // upgrade.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public ArrayList<String> queryAllHistory() {
        ArrayList<String> list = new ArrayList<>();
        // Descending _id puts the latest insert first: rows 1 "a", 2 "b", 3 "a" come back as "a",
        // "b", "a".
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"keyword"}, null, null, null, null, "_id DESC");
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }

    public void insertHistory(String keyword) {
        ContentValues values = new ContentValues();
        values.put("keyword", keyword);
        getWritableDatabase().insert(TABLE, null, values);
    }

    public void deleteHistory(String keyword) {
        // The match is on the whole keyword and removes all duplicate rows at once.
        getWritableDatabase().delete(TABLE, "keyword = ?", new String[]{keyword});
    }

    public void deleteAllHistory() {
        getWritableDatabase().delete(TABLE, null, null);
    }
}
