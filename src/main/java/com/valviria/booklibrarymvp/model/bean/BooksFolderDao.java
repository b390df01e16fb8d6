/*
 * Persists BooksFolder rows through greenDAO's AbstractDao. createTable builds the five-column
 * table, bindValues copies an entity into an insert or update statement, and readKey and
 * readEntity turn cursor rows back into entities. Column positions are shared by all of these:
 * ordinal 0 in Properties is bind index 1 and cursor offset + 0, and so on up to localCache at
 * ordinal 4. Inserting an entity whose id is null lets SQLite choose the row id, and
 * updateKeyAfterInsert writes that id back into the entity.
 */
package com.valviria.booklibrarymvp.model.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps BooksFolder to table BOOKS_FOLDER, keyed by the nullable Long id.
 */
public class BooksFolderDao extends AbstractDao<BooksFolder, Long> {

    public static final String TABLENAME = "BOOKS_FOLDER";

    /**
     * Properties of entity BooksFolder.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal used as the cursor offset in
         * readEntity, and the last is the column name used in createTable; only Id is flagged as
         * the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FolderId = new Property(1, long.class, "folderId", false, "FOLDER_ID");
        public final static Property OldFolderId = new Property(2, long.class, "oldFolderId", false, "OLD_FOLDER_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property LocalCache = new Property(4, int.class, "localCache", false, "LOCAL_CACHE");
    }


    public BooksFolderDao(DaoConfig config) {
        super(config);
    }

    public BooksFolderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, so SQLite assigns a row id when none is bound; NAME is the
        // only column that allows NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOKS_FOLDER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"FOLDER_ID\" INTEGER NOT NULL," + // 1: folderId
                "\"OLD_FOLDER_ID\" INTEGER NOT NULL," + // 2: oldFolderId
                "\"NAME\" TEXT," + // 3: name
                "\"LOCAL_CACHE\" INTEGER NOT NULL );"); // 4: localCache
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOKS_FOLDER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BooksFolder entity) {
        // Clearing comes first because a null id or name is written by leaving its slot unbound,
        // which SQLite reads as NULL; if the statement is reused, a value left from an earlier
        // entity would otherwise carry over.
        stmt.clearBindings();


        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, one more than the column ordinal in Properties.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFolderId());
        stmt.bindLong(3, entity.getOldFolderId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getLocalCache());
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but for Android's SQLiteStatement;
     * the two must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BooksFolder entity) {
        stmt.clearBindings();


        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFolderId());
        stmt.bindLong(3, entity.getOldFolderId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getLocalCache());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull so that a NULL _id gives a null key instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BooksFolder readEntity(Cursor cursor, int offset) {
        // Each read adds its column's position to the base offset, so an entity can also be read
        // from a row whose columns start later; the nullable id and name are checked with isNull,
        // while the NOT NULL columns are read directly.
        BooksFolder entity = new BooksFolder( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // folderId
                cursor.getLong(offset + 2), // oldFolderId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
                cursor.getInt(offset + 4)); // localCache
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BooksFolder entity, int offset) {
        // Fills an existing entity in place, using the same column mapping as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFolderId(cursor.getLong(offset + 1));
        entity.setOldFolderId(cursor.getLong(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLocalCache(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(BooksFolder entity, long rowId) {
        // Example: a folder inserted with id null that SQLite stores as row 7 ends up with getId()
        // returning 7, so later updates and deletes by key find that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BooksFolder entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BooksFolder entity) {
        // Unlike getKey, this does not check for a null entity; a folder that has not yet been
        // inserted has no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows updates for this entity, which match the row by the id bound as
        // key.
        return true;
    }
}
