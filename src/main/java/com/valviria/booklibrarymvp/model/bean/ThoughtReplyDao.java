/*
 * Maps ThoughtReply objects to rows of the THOUGHT_REPLY SQLite table through greenDAO's
 * AbstractDao, keyed by the int replyId. createTable and dropTable manage the schema. The pair of
 * bindValues methods writes an entity into an insert or update statement. readEntity and readKey
 * rebuild entities or keys from a cursor. All of these share one column order: the Properties
 * ordinals, the CREATE TABLE columns, the 1-based bind indices and the cursor offsets must stay
 * aligned, so adding or moving a column means changing every one of them together.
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
 * DAO for table "THOUGHT_REPLY".
*/
public class ThoughtReplyDao extends AbstractDao<ThoughtReply, Integer> {

    /**
     * Table name greenDAO uses for this DAO; the SQL strings in createTable and dropTable spell it
     * out again, so a rename must touch them too.
     */
    public static final String TABLENAME = "THOUGHT_REPLY";

    /**
     * Properties of entity ThoughtReply.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the column position used by bindValues (ordinal + 1) and readEntity
         * (offset + ordinal); the true flag marks REPLY_ID as the primary key, which is why
         * Integer is the DAO's key type.
         */
        public final static Property ReplyId = new Property(0, int.class, "replyId", true, "REPLY_ID");
        /**
         * bookThoughtId and time are long while the other numeric properties are int; all of them
         * are stored in INTEGER columns.
         */
        public final static Property BookThoughtId = new Property(1, long.class, "bookThoughtId", false, "BOOK_THOUGHT_ID");
        public final static Property SenderId = new Property(2, int.class, "senderId", false, "SENDER_ID");
        public final static Property SendHeaderUrl = new Property(3, String.class, "sendHeaderUrl", false, "SEND_HEADER_URL");
        public final static Property ReceiverId = new Property(4, int.class, "receiverId", false, "RECEIVER_ID");
        public final static Property ReceiverName = new Property(5, String.class, "receiverName", false, "RECEIVER_NAME");
        public final static Property SendName = new Property(6, String.class, "sendName", false, "SEND_NAME");
        public final static Property Time = new Property(7, long.class, "time", false, "TIME");
        public final static Property ReplyContent = new Property(8, String.class, "replyContent", false, "REPLY_CONTENT");
        public final static Property ParagraphIndex = new Property(9, int.class, "paragraphIndex", false, "PARAGRAPH_INDEX");
        public final static Property ChapterIndex = new Property(10, int.class, "chapterIndex", false, "CHAPTER_INDEX");
    }


    public ThoughtReplyDao(DaoConfig config) {
        super(config);
    }
    
    public ThoughtReplyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // REPLY_ID is an INTEGER PRIMARY KEY, which SQLite treats as the rowid; the TEXT columns
        // allow NULL while every numeric column is NOT NULL, matching the primitive getters used
        // when binding.
        db.execSQL("CREATE TABLE " + constraint + "\"THOUGHT_REPLY\" (" + //
                "\"REPLY_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: replyId
                "\"BOOK_THOUGHT_ID\" INTEGER NOT NULL ," + // 1: bookThoughtId
                "\"SENDER_ID\" INTEGER NOT NULL ," + // 2: senderId
                "\"SEND_HEADER_URL\" TEXT," + // 3: sendHeaderUrl
                "\"RECEIVER_ID\" INTEGER NOT NULL ," + // 4: receiverId
                "\"RECEIVER_NAME\" TEXT," + // 5: receiverName
                "\"SEND_NAME\" TEXT," + // 6: sendName
                "\"TIME\" INTEGER NOT NULL ," + // 7: time
                "\"REPLY_CONTENT\" TEXT," + // 8: replyContent
                "\"PARAGRAPH_INDEX\" INTEGER NOT NULL ," + // 9: paragraphIndex
                "\"CHAPTER_INDEX\" INTEGER NOT NULL );"); // 10: chapterIndex
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"THOUGHT_REPLY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ThoughtReply entity) {
        // Clearing first matters because a null string field is skipped rather than bound; without
        // it a reused statement would keep the previous entity's text in that slot. For example, a
        // reply with a null sendName leaves parameter 7 unbound, and SQLite stores NULL.
        stmt.clearBindings();
 
        // replyId is always bound, so each row is written with the entity's own id rather than one
        // picked by SQLite.
        stmt.bindLong(1, entity.getReplyId());
        stmt.bindLong(2, entity.getBookThoughtId());
        stmt.bindLong(3, entity.getSenderId());
 
        String sendHeaderUrl = entity.getSendHeaderUrl();
        if (sendHeaderUrl != null) {
            stmt.bindString(4, sendHeaderUrl);
        }
        stmt.bindLong(5, entity.getReceiverId());
 
        String receiverName = entity.getReceiverName();
        if (receiverName != null) {
            stmt.bindString(6, receiverName);
        }
 
        String sendName = entity.getSendName();
        if (sendName != null) {
            stmt.bindString(7, sendName);
        }
        stmt.bindLong(8, entity.getTime());
 
        String replyContent = entity.getReplyContent();
        if (replyContent != null) {
            stmt.bindString(9, replyContent);
        }
        stmt.bindLong(10, entity.getParagraphIndex());
        stmt.bindLong(11, entity.getChapterIndex());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ThoughtReply entity) {
        // Same bindings as the DatabaseStatement version above, for a raw Android SQLiteStatement;
        // the two must be kept identical.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getReplyId());
        stmt.bindLong(2, entity.getBookThoughtId());
        stmt.bindLong(3, entity.getSenderId());
 
        String sendHeaderUrl = entity.getSendHeaderUrl();
        if (sendHeaderUrl != null) {
            stmt.bindString(4, sendHeaderUrl);
        }
        stmt.bindLong(5, entity.getReceiverId());
 
        String receiverName = entity.getReceiverName();
        if (receiverName != null) {
            stmt.bindString(6, receiverName);
        }
 
        String sendName = entity.getSendName();
        if (sendName != null) {
            stmt.bindString(7, sendName);
        }
        stmt.bindLong(8, entity.getTime());
 
        String replyContent = entity.getReplyContent();
        if (replyContent != null) {
            stmt.bindString(9, replyContent);
        }
        stmt.bindLong(10, entity.getParagraphIndex());
        stmt.bindLong(11, entity.getChapterIndex());
    }

    /** @inheritdoc */
    @Override
    public Integer readKey(Cursor cursor, int offset) {
        // Reads only the first entity column, which is REPLY_ID.
        return cursor.getInt(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ThoughtReply readEntity(Cursor cursor, int offset) {
        // Nullable TEXT columns are checked with isNull so they come back as null; the NOT NULL
        // numeric columns are read directly. The offset lets the entity's columns start partway
        // into a wider row.
        ThoughtReply entity = new ThoughtReply( //
            cursor.getInt(offset + 0), // replyId
            cursor.getLong(offset + 1), // bookThoughtId
            cursor.getInt(offset + 2), // senderId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sendHeaderUrl
            cursor.getInt(offset + 4), // receiverId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // receiverName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sendName
            cursor.getLong(offset + 7), // time
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // replyContent
            cursor.getInt(offset + 9), // paragraphIndex
            cursor.getInt(offset + 10) // chapterIndex
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ThoughtReply entity, int offset) {
        // Fills an existing entity in place, using the same offsets as the constructor path above.
        entity.setReplyId(cursor.getInt(offset + 0));
        entity.setBookThoughtId(cursor.getLong(offset + 1));
        entity.setSenderId(cursor.getInt(offset + 2));
        entity.setSendHeaderUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReceiverId(cursor.getInt(offset + 4));
        entity.setReceiverName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSendName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTime(cursor.getLong(offset + 7));
        entity.setReplyContent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setParagraphIndex(cursor.getInt(offset + 9));
        entity.setChapterIndex(cursor.getInt(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Integer updateKeyAfterInsert(ThoughtReply entity, long rowId) {
        // Ignores rowId and returns the replyId already on the entity; because REPLY_ID is the
        // rowid alias, the inserted row's id equals it.
        return entity.getReplyId();
    }
    
    /** @inheritdoc */
    @Override
    public Integer getKey(ThoughtReply entity) {
        // A null entity gives a null key; otherwise the primitive replyId is boxed.
        if(entity != null) {
            return entity.getReplyId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ThoughtReply entity) {
        // Throws on every call, whatever the entity holds.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
