/*
 * Holds one configured instance of each of the seven DAOs for one session over the database. The
 * constructor reads each config that DaoMaster registered, clones it, sets up an identity scope of
 * the given type on the clone, builds the DAO on it and registers the DAO under its entity class.
 * clear empties the cached entities of all seven scopes at once, and the getters return the DAOs
 * built in the constructor.
 */
package com.valviria.booklibrarymvp.model.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session clones of the master's configs; each carries this session's identity scope,
     * which clear empties.
     */
    private final DaoConfig bookDaoConfig;
    private final DaoConfig bookMarkDaoConfig;
    private final DaoConfig bookNoteDaoConfig;
    private final DaoConfig booksFolderDaoConfig;
    private final DaoConfig bookThoughtDaoConfig;
    private final DaoConfig searchLibraryHistoryDaoConfig;
    private final DaoConfig thoughtReplyDaoConfig;

    /**
     * Built once in the constructor and final, so every call on one session uses the same DAO and
     * the same cache.
     */
    private final BookDao bookDao;
    private final BookMarkDao bookMarkDao;
    private final BookNoteDao bookNoteDao;
    private final BooksFolderDao booksFolderDao;
    private final BookThoughtDao bookThoughtDao;
    private final SearchLibraryHistoryDao searchLibraryHistoryDao;
    private final ThoughtReplyDao thoughtReplyDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone-then-init pattern repeats for each entity, and the map must contain every one
        // of these seven classes: a missing key makes get return null and clone throw
        // NullPointerException.
        bookDaoConfig = daoConfigMap.get(BookDao.class).clone();
        bookDaoConfig.initIdentityScope(type);

        bookMarkDaoConfig = daoConfigMap.get(BookMarkDao.class).clone();
        bookMarkDaoConfig.initIdentityScope(type);

        bookNoteDaoConfig = daoConfigMap.get(BookNoteDao.class).clone();
        bookNoteDaoConfig.initIdentityScope(type);

        booksFolderDaoConfig = daoConfigMap.get(BooksFolderDao.class).clone();
        booksFolderDaoConfig.initIdentityScope(type);

        bookThoughtDaoConfig = daoConfigMap.get(BookThoughtDao.class).clone();
        bookThoughtDaoConfig.initIdentityScope(type);

        searchLibraryHistoryDaoConfig = daoConfigMap.get(SearchLibraryHistoryDao.class).clone();
        searchLibraryHistoryDaoConfig.initIdentityScope(type);

        thoughtReplyDaoConfig = daoConfigMap.get(ThoughtReplyDao.class).clone();
        thoughtReplyDaoConfig.initIdentityScope(type);

        // Built only after all seven configs are ready; each DAO gets its own cloned config and a
        // reference to this session.
        bookDao = new BookDao(bookDaoConfig, this);
        bookMarkDao = new BookMarkDao(bookMarkDaoConfig, this);
        bookNoteDao = new BookNoteDao(bookNoteDaoConfig, this);
        booksFolderDao = new BooksFolderDao(booksFolderDaoConfig, this);
        bookThoughtDao = new BookThoughtDao(bookThoughtDaoConfig, this);
        searchLibraryHistoryDao = new SearchLibraryHistoryDao(searchLibraryHistoryDaoConfig, this);
        thoughtReplyDao = new ThoughtReplyDao(thoughtReplyDaoConfig, this);

        // Maps each entity class to its DAO in the base class; AbstractDaoSession's generic
        // methods such as insert or load use this map to find the DAO for an entity's class.
        registerDao(Book.class, bookDao);
        registerDao(BookMark.class, bookMarkDao);
        registerDao(BookNote.class, bookNoteDao);
        registerDao(BooksFolder.class, booksFolderDao);
        registerDao(BookThought.class, bookThoughtDao);
        registerDao(SearchLibraryHistory.class, searchLibraryHistoryDao);
        registerDao(ThoughtReply.class, thoughtReplyDao);
    }
    
    /**
     * Empties the entity cache of all seven DAOs without touching the tables, so later reads build
     * fresh objects from the database.
     */
    public void clear() {
        bookDaoConfig.clearIdentityScope();
        bookMarkDaoConfig.clearIdentityScope();
        bookNoteDaoConfig.clearIdentityScope();
        booksFolderDaoConfig.clearIdentityScope();
        bookThoughtDaoConfig.clearIdentityScope();
        searchLibraryHistoryDaoConfig.clearIdentityScope();
        thoughtReplyDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single DAO built in the constructor; the value never changes for the
     * life of the session.
     */
    public BookDao getBookDao() {
        return bookDao;
    }

    public BookMarkDao getBookMarkDao() {
        return bookMarkDao;
    }

    public BookNoteDao getBookNoteDao() {
        return bookNoteDao;
    }

    public BooksFolderDao getBooksFolderDao() {
        return booksFolderDao;
    }

    public BookThoughtDao getBookThoughtDao() {
        return bookThoughtDao;
    }

    public SearchLibraryHistoryDao getSearchLibraryHistoryDao() {
        return searchLibraryHistoryDao;
    }

    public ThoughtReplyDao getThoughtReplyDao() {
        return thoughtReplyDao;
    }

}
