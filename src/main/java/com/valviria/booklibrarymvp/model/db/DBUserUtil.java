/*
 * Gives one shared access point to user records and passes each call unchanged to a
 * SQLiteUsersDatabase. That database is created when the instance is first built.
 */
package com.valviria.booklibrarymvp.model.db;

import android.content.Context;

import com.valviria.booklibrarymvp.model.bean.User;

import java.util.List;

public class DBUserUtil {


    private SQLiteUsersDatabase mUsersDatabase;

    private static DBUserUtil dbUserUtil;

    private DBUserUtil(Context context) {
        init(context);
    }

    /**
     * Only the context from the first call is used. Later callers get the existing instance, and
     * their context is ignored.
     */
    public static DBUserUtil getInstance(Context context) {
        if (dbUserUtil == null) {
            synchronized (DBUserUtil.class) {
                if (dbUserUtil == null) {
                    dbUserUtil = new DBUserUtil(context);
                }
            }
        }
        return dbUserUtil;
    }

    /**
     * Because this is public, calling it again replaces the wrapped SQLiteUsersDatabase with one
     * built from the new context.
     */
    public void init(Context context) {
        mUsersDatabase = new SQLiteUsersDatabase(context);
    }

    public void deleteUserInfo() {
        // Passes 0 as the user id to the same delete call that deleteUserInfoById uses.
        mUsersDatabase.deleteUserInfo(0);
    }

    public void deleteUserInfoById(long userId) {
        mUsersDatabase.deleteUserInfo(userId);
    }

    public List<User> getUserInfoAll() {
        return mUsersDatabase.getUserInfoAll();
    }

    public User getUserInfoById(long userId) {
        return mUsersDatabase.getUserInfoById(userId);
    }

    public void saveUserInfo(User user) {
        mUsersDatabase.saveUserInfo(user);
    }

    public void updataUserInfo(User user) {
        mUsersDatabase.updateUserInfo(user);
    }

}
