/*
 * Opens the greenDAO database for seven entity DAOs at schema version 6. createAllTables and
 * dropAllTables walk the same fixed list of DAOs. OpenHelper creates every table when the platform
 * reports a new database file, and DevOpenHelper handles a version change by dropping and
 * recreating them all. A DaoMaster wraps an open Database and registers each DAO class, so the
 * base class holds one config per DAO, and newSession passes those configs to a DaoSession.
 * newDevSession chains the steps: open through DevOpenHelper, take a writable handle, build the
 * master and return a session.
 */
package com.valviria.booklibrarymvp.model.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 6): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the open helper and the base class; raising it makes the platform helper call
     * onUpgrade on an existing database, which under DevOpenHelper wipes all stored rows.
     */
    public static final int SCHEMA_VERSION = 6;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The flag goes to each DAO unchanged. The same seven DAOs are listed in dropAllTables,
        // the constructor and DaoSession, so adding an entity means editing all four lists.
        BookDao.createTable(db, ifNotExists);
        BookMarkDao.createTable(db, ifNotExists);
        BookNoteDao.createTable(db, ifNotExists);
        BooksFolderDao.createTable(db, ifNotExists);
        BookThoughtDao.createTable(db, ifNotExists);
        SearchLibraryHistoryDao.createTable(db, ifNotExists);
        ThoughtReplyDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        BookDao.dropTable(db, ifExists);
        BookMarkDao.dropTable(db, ifExists);
        BookNoteDao.dropTable(db, ifExists);
        BooksFolderDao.dropTable(db, ifExists);
        BookThoughtDao.dropTable(db, ifExists);
        SearchLibraryHistoryDao.dropTable(db, ifExists);
        ThoughtReplyDao.dropTable(db, ifExists);
    }
    
    /**
     * Abstract, so a caller picks an upgrade policy through a subclass such as DevOpenHelper; this
     * class fixes the version and creates tables on first open.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs only for a newly created database, where none of
            // the tables can exist yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Uses ifExists true, so the drop still succeeds when an older schema lacks one of the
            // tables; onCreate then rebuilds all seven as empty tables at the new version.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Wraps a raw platform handle in greenDAO's StandardDatabase adapter and delegates to the
     * Database constructor.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Fills the inherited daoConfigMap that newSession hands on; DaoSession looks up a config
        // for each of these classes, so all seven must be registered here.
        registerDaoClass(BookDao.class);
        registerDaoClass(BookMarkDao.class);
        registerDaoClass(BookNoteDao.class);
        registerDaoClass(BooksFolderDao.class);
        registerDaoClass(BookThoughtDao.class);
        registerDaoClass(SearchLibraryHistoryDao.class);
        registerDaoClass(ThoughtReplyDao.class);
    }
    
    /**
     * Uses a per-session identity scope, so entities loaded through one session are cached for
     * that session until DaoSession.clear.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    /**
     * Lets the caller choose the identity scope, for example None to skip entity caching.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Opens the named database through a {@link DevOpenHelper} and returns a new session on it.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Goes through DevOpenHelper, so opening a database saved under a different schema version
        // here drops all of its data.
        DatabaseOpenHelper helper = new DaoMaster.DevOpenHelper(context, name);
        Database db = helper.getWritableDb();
        return new DaoMaster(db).newSession();
    }

}
