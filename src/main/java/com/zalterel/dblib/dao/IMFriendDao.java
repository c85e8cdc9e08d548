package com.zalterel.dblib.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "IMFRIEND": chat friends' nicknames by account name.
 */
public class IMFriendDao extends AbstractDao<IMFriend, Long> {

    public static final String TABLENAME = "IMFRIEND";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property User_name = new Property(1, String.class, "user_name", false, "USER_NAME");
        public static final Property Nick_name = new Property(2, String.class, "nick_name", false, "NICK_NAME");
    }

    public IMFriendDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"IMFRIEND\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"USER_NAME\" TEXT,\"NICK_NAME\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMFRIEND\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IMFriend entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String userName = entity.getUser_name();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
        String nickName = entity.getNick_name();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IMFriend entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public IMFriend readEntity(Cursor cursor, int offset) {
        return new IMFriend(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public void readEntity(Cursor cursor, IMFriend entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setUser_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNick_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(IMFriend entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(IMFriend entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(IMFriend entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
