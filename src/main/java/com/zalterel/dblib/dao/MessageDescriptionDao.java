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
 * DAO for table "MESSAGE_DESCRIPTION", keyed by the message top type.
 */
public class MessageDescriptionDao extends AbstractDao<MessageDescription, Long> {

    public static final String TABLENAME = "MESSAGE_DESCRIPTION";

    public static class Properties {
        public static final Property MessagetType = new Property(0, Long.class, "messagetType", true, "_id");
        public static final Property Title = new Property(1, String.class, "title", false, "TITLE");
        public static final Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public static final Property Time = new Property(3, long.class, "time", false, "TIME");
        public static final Property Unread = new Property(4, int.class, "unread", false, "UNREAD");
    }

    public MessageDescriptionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_DESCRIPTION\" (\"_id\" INTEGER PRIMARY KEY ,\"TITLE\" TEXT,"
                + "\"CONTENT\" TEXT,\"TIME\" INTEGER NOT NULL ,\"UNREAD\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_DESCRIPTION\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageDescription entity) {
        stmt.clearBindings();
        Long messagetType = entity.getMessagetType();
        if (messagetType != null) {
            stmt.bindLong(1, messagetType);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        stmt.bindLong(4, entity.getTime());
        stmt.bindLong(5, entity.getUnread());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageDescription entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public MessageDescription readEntity(Cursor cursor, int offset) {
        return new MessageDescription(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.getLong(offset + 3),
                cursor.getInt(offset + 4));
    }

    @Override
    public void readEntity(Cursor cursor, MessageDescription entity, int offset) {
        entity.setMessagetType(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
        entity.setUnread(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(MessageDescription entity, long rowId) {
        entity.setMessagetType(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MessageDescription entity) {
        return entity != null ? entity.getMessagetType() : null;
    }

    @Override
    public boolean hasKey(MessageDescription entity) {
        return entity.getMessagetType() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
