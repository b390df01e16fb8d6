/*
 * Stores user profiles in a plain SQLite file, users.db, through Android's database API rather
 * than greenDAO, and implements the UserDatabase operations. The constructor opens the file and
 * runs migrate. migrate uses the database version number to create the Users table, add the
 * fans_num and token columns, and mark the database as version 42. Writes go through compiled
 * statements cached by their SQL text, locked on that statement while binding and executing. Reads
 * use rawQuery and map the columns by position into User objects.
 */
package com.valviria.booklibrarymvp.model.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.valviria.booklibrarymvp.model.bean.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SQLiteUsersDatabase extends UserDatabase {

    /**
     * Compiled statements keyed by their SQL text. Each one is reused by every later call with the
     * same text, which is why the writers bind and execute under a lock on the statement.
     */
    private final HashMap<String, SQLiteStatement> myStatements = new HashMap<>();
    private final SQLiteDatabase myDatabase;

    public SQLiteUsersDatabase(Context context) {
        Log.d("debug", "SQLiteUsersDatabase");
        myDatabase = context.openOrCreateDatabase("users.db", Context.MODE_PRIVATE, null);
        migrate();
    }

    private void createTable() {
        final String queryCreate = "CREATE TABLE IF NOT EXISTS Users("
                + "user_id" + " INTEGER PRIMARY KEY,"
                + "nick_name" + " TEXT,"
                + "card_num" + " TEXT,"
                + "header_url" + " TEXT,"
                + "read_count" + " INTEGER,"
                + "read_time" + " INTEGER,"
                + "rank_index" + " INTEGER)";

        myDatabase.execSQL(queryCreate);
    }

    private SQLiteStatement get(String query) {
        SQLiteStatement statement = myStatements.get(query);
        if (statement == null) {
            statement = myDatabase.compileStatement(query);
            myStatements.put(query, statement);
        }
        return statement;
    }

    private void migrate() {
        int version = myDatabase.getVersion();
        Log.d("debug", "SQLiteUsersDatabase version:" + version);
        // Versions 42 and above are left alone, so a database that is already migrated opens
        // without changes.
        if (version < 42) {
            myDatabase.beginTransaction();
            // The cases fall through: version 0 creates the table and then adds both columns, 40
            // adds fans_num and token, and 41 adds only token. Any other version below 42 runs no
            // step but is still stamped 42 below.
            switch (version) {
                default:
                    // Unknown version; nothing to do
                    break;
                case 0:
                    createTable();
                    // fallthrough;
                case 40:
                    updateTable1();
                    // fallthrough;
                case 41:
                    updateTable2();
            }

            // Marking success before endTransaction commits all the steps together. VACUUM runs
            // after the transaction ends because SQLite does not allow it inside one.
            myDatabase.setTransactionSuccessful();
            myDatabase.setVersion(42);
            myDatabase.endTransaction();
            myDatabase.execSQL("VACUUM");
        }
    }


    private void updateTable1() {
        final String queryUpdate1 = "ALTER TABLE " + "Users"
                + " ADD COLUMN " + "fans_num" + " TEXT";
        myDatabase.execSQL(queryUpdate1);
    }

    private void updateTable2() {
        final String queryUpdate2 = "ALTER TABLE " + "Users"
                + " ADD COLUMN " + "token" + " TEXT";
        myDatabase.execSQL(queryUpdate2);
    }

    @Override
    protected void deleteUserInfo(long userId) {
        final String query = "DELETE FROM " + "Users" + " WHERE " + "user_id" + "=?";
        SQLiteStatement deleteBookStatement = get(query);
        // A userId of 0 deletes every row instead of one user.
        if (userId == 0) {
            SQLiteStatement deleteAllBooksStatement = get("DELETE FROM " + "Users" + " ");
            synchronized (deleteAllBooksStatement) {
                deleteAllBooksStatement.execute();
            }
        } else {
            // The lock keeps another thread from rebinding the shared statement between bindLong
            // and execute.
            synchronized (deleteBookStatement) {
                deleteBookStatement.bindLong(1, userId);
                deleteBookStatement.execute();
            }
        }
    }

    @Override
    public List<User> getUserInfoAll() {
        String query = "SELECT " + "user_id"
                + "," + "nick_name" + "," + "card_num"
                + "," + "header_url" + "," + "read_count"
                + "," + "read_time" + "," + "rank_index" + "," + "fans_num" + "," + "token"
                + " FROM " + "Users" + " ";
        Cursor cursor = myDatabase.rawQuery(query, null);
        // Returns null, not an empty list, when the table has no rows.
        if (cursor.moveToNext()) {
            List<User> list = new ArrayList<User>();
            do {
                User user = new User();
                // The column order of the SELECT fixes the indexes 0 to 8 used here; user_id is
                // read as a long and narrowed to int.
                user.id = (int) cursor.getLong(0);
                user.nickName = cursor.getString(1);
                user.cardNo = cursor.getString(2);
                user.headerUrl = cursor.getString(3);
                user.readCount = cursor.getInt(4);
                user.readTime = cursor.getInt(5);
                user.rankIndex = cursor.getInt(6);
                user.fansNo = cursor.getString(7);
                user.token = cursor.getString(8);
                list.add(user);
            } while (cursor.moveToNext());
            cursor.close();
            return list;

        } else {
            cursor.close();
            return null;
        }
    }

    @Override
    public User getUserInfoById(long userId) {
        // userId is a long, so it is appended to the SQL as digits. The first matching row is
        // mapped, and null is returned when no row matches.
        String query = "SELECT " + "user_id"
                + "," + "nick_name" + "," + "card_num"
                + "," + "header_url" + "," + "read_count"
                + "," + "read_time" + "," + "rank_index" + "," + "fans_num" + "," + "token"
                + " FROM " + "Users" + " WHERE " + "user_id"
                + " = " + userId + "";
        Cursor cursor = myDatabase.rawQuery(query, null);
        User user = null;
        if (cursor.moveToNext()) {
            user = new User();
            user.id = (int) cursor.getLong(0);
            user.nickName = cursor.getString(1);
            user.cardNo = cursor.getString(2);
            user.headerUrl = cursor.getString(3);
            user.readCount = cursor.getInt(4);
            user.readTime = cursor.getInt(5);
            user.rankIndex = cursor.getInt(6);
            user.fansNo = cursor.getString(7);
            user.token = cursor.getString(8);
        }
        cursor.close();
        return user;
    }

    @Override
    protected void saveUserInfo(User user) {
        // user_id is the primary key, so inserting an id that is already stored is rejected;
        // changes to a stored user go through updateUserInfo.
        final String query = "INSERT INTO " + "Users" + " ("
                + "user_id" + "," + "nick_name" + "," + "card_num" + ","
                + "header_url" + "," + "read_count" + "," + "read_time" + ","
                + "rank_index" + "," + "fans_num" + "," + "token" + " ) VALUES (?,?,?,?,?,?,?,?,?)";

        SQLiteStatement saveBookStatement = get(query);
        synchronized (saveBookStatement) {
            // bindString rejects null, so nickName, cardNo, headerUrl, fansNo and token must all
            // be set before saving.
            saveBookStatement.bindLong(1, user.getId());
            saveBookStatement.bindString(2, user.nickName);
            saveBookStatement.bindString(3, user.cardNo);
            saveBookStatement.bindString(4, user.headerUrl);
            saveBookStatement.bindLong(5, user.readCount);
            saveBookStatement.bindLong(6, user.readTime);
            saveBookStatement.bindLong(7, user.rankIndex);
            saveBookStatement.bindString(8, user.fansNo);
            saveBookStatement.bindString(9, user.token);
            saveBookStatement.executeInsert();
        }
    }

    @Override
    protected void updateUserInfo(User user) {
        final String query = "UPDATE " + "Users" + " SET "
                + "user_id" + "=?," + "nick_name" + "=?" + ","
                + "card_num" + "=?" + "," + "header_url" + "=?" + ","
                + "read_count" + "=?," + "read_time" + "=?," + "rank_index" + "=?"
                + "," + "fans_num" + "=?" + "," + "token" + "=?"
                + " WHERE " + "user_id" + "=?";
        SQLiteStatement bookUpdateBookStatement = get(query);
        synchronized (bookUpdateBookStatement) {
            // The id is bound twice: once to rewrite user_id with its own value and once in the
            // WHERE clause. A user whose id is not stored leaves the table unchanged.
            bookUpdateBookStatement.bindLong(1, user.getId());
            bookUpdateBookStatement.bindString(2, user.nickName);
            bookUpdateBookStatement.bindString(3, user.cardNo);
            bookUpdateBookStatement.bindString(4, user.headerUrl);
            bookUpdateBookStatement.bindLong(5, user.readCount);
            bookUpdateBookStatement.bindLong(6, user.readTime);
            bookUpdateBookStatement.bindLong(7, user.rankIndex);
            bookUpdateBookStatement.bindString(8, user.fansNo);
            bookUpdateBookStatement.bindString(9, user.token);
            bookUpdateBookStatement.bindLong(10, user.getId());
            bookUpdateBookStatement.execute();
        }
    }

    @Override
    protected void updateUserInfoById(long userId) {

    }
}
