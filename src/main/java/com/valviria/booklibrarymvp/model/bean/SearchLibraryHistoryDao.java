/*
 * Maps SearchLibraryHistory entities to the SEARCH_LIBRARY_HISTORY table through greenDAO. Writes
 * bind id, keyword and createTime to statement slots 1–3. Reads take columns offset+0 to offset+2
 * from a cursor. The Properties ordinals, the column order in createTable, the bind indexes and
 * the cursor offsets must all stay in the same order: id, keyword, createTime. Reordering any one
 * of them without the others mixes up the columns.
 */
package com.valviria.booklibrarymvp.model.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SearchLibraryHistoryDao extends AbstractDao<SearchLibraryHistory, Long> {

    public static final String TABLENAME = "SEARCH_LIBRARY_HISTORY";

    /**
     * Properties of entity SearchLibraryHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are the ordinal, Java type, property name, primary-key flag and
         * column name. Only Id is marked as the primary key, stored in "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Keyword = new Property(1, String.class, "keyword", false, "KEYWORD");
        public final static Property CreateTime = new Property(2, long.class, "createTime", false, "CREATE_TIME");
    }


    public SearchLibraryHistoryDao(DaoConfig config) {
        super(config);
    }

    public SearchLibraryHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the table is created only if it is missing, so calling this
        // again does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" is declared INTEGER PRIMARY KEY, which SQLite uses as the rowid. CREATE_TIME is
        // NOT NULL because createTime is a primitive long.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_LIBRARY_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"KEYWORD\" TEXT," + // 1: keyword
                "\"CREATE_TIME\" INTEGER NOT NULL );"); // 2: createTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_LIBRARY_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchLibraryHistory entity) {
        // Clears the slots left from the previous entity, because this method skips binding null
        // values. Without the clear, a null id or keyword would reuse the last entity's value.
        stmt.clearBindings();

        // A null id leaves slot 1 unbound, so SQLite gives the row a new rowid.
        // updateKeyAfterInsert then copies that rowid back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
        // Always bound, since createTime is a primitive and the column is NOT NULL.
        stmt.bindLong(3, entity.getCreateTime());

    }

    /**
     * Does the same binding as the DatabaseStatement overload, but for the Android SQLiteStatement
     * type. The two must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchLibraryHistory entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }

        stmt.bindLong(3, entity.getCreateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor, so rows can be read when they
        // do not start at column 0. A null key column gives a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchLibraryHistory readEntity(Cursor cursor, int offset) {
        // Uses isNull checks to turn NULL columns into null values for id and keyword. createTime
        // is read directly as a long.
        SearchLibraryHistory entity = new SearchLibraryHistory( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // keyword
                cursor.getLong(offset + 2)); // createTime

        return entity;

    }

    @Override
    public void readEntity(Cursor cursor, SearchLibraryHistory entity, int offset) {
        // Overwrites all three fields of an entity that already exists, reading the same offsets
        // as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeyword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.getLong(offset + 2));
    }

    /**
     * Called after an insert: it writes the new rowid into the entity so later updates and deletes
     * find the same row. For example, an entity with a null id inserted as row 7 ends up with id
     * 7.
     */
    @Override
    protected final Long updateKeyAfterInsert(SearchLibraryHistory entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity gives a null key, with no exception.
     */
    @Override
    public Long getKey(SearchLibraryHistory entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }

    }

    /**
     * Unlike getKey, this expects a non-null entity. It reports whether the entity has been
     * inserted or given an id.
     */
    @Override
    public boolean hasKey(SearchLibraryHistory entity) {

        return entity.getId() != null;

    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, so greenDAO may update stored rows of this entity.
        return true;
    }
}
