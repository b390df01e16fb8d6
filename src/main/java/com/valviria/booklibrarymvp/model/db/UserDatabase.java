/*
 * Declares the user storage operations that SQLiteUsersDatabase implements: save, update and
 * delete, plus lookup of one user by id or of all users.
 */
package com.valviria.booklibrarymvp.model.db;

import com.valviria.booklibrarymvp.model.bean.User;

import java.util.List;

public abstract class UserDatabase {

    protected abstract void deleteUserInfo(long userId);

    public abstract List<User> getUserInfoAll();

    public abstract User getUserInfoById(long userId);

    protected abstract void saveUserInfo(User user);

    protected abstract void updateUserInfo(User user);

    protected abstract void updateUserInfoById(long userId);
}
