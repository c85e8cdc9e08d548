package com.zalterel.dblib.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * The schema (SCHEMA_VERSION) and its tables; opens DaoSessions on a database.
 */
public class DaoMaster extends AbstractDaoMaster {

    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        DCLogUploadDao.createTable(db, ifNotExists);
        MessageDescriptionDao.createTable(db, ifNotExists);
        IMFriendDao.createTable(db, ifNotExists);
        HotUpdateDao.createTable(db, ifNotExists);
        CustomerDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        DCLogUploadDao.dropTable(db, ifExists);
        MessageDescriptionDao.dropTable(db, ifExists);
        IMFriendDao.dropTable(db, ifExists);
        HotUpdateDao.dropTable(db, ifExists);
        CustomerDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(DCLogUploadDao.class);
        registerDaoClass(MessageDescriptionDao.class);
        registerDaoClass(IMFriendDao.class);
        registerDaoClass(HotUpdateDao.class);
        registerDaoClass(CustomerDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables when the database is first made.
     */
    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }
}
