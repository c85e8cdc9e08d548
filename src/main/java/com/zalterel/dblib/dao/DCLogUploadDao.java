package com.zalterel.dblib.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DCLOG_UPLOAD".
 */
public class DCLogUploadDao extends AbstractDao<DCLogUpload, Long> {

    public static final String TABLENAME = "DCLOG_UPLOAD";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property SystemName = new Property(1, String.class, "systemName", false, "SYSTEM_NAME");
        public static final Property Content = new Property(2, String.class, "content", false, "CONTENT");
    }

    public DCLogUploadDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DCLOG_UPLOAD\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"SYSTEM_NAME\" TEXT,\"CONTENT\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DCLOG_UPLOAD\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DCLogUpload entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String systemName = entity.getSystemName();
        if (systemName != null) {
            stmt.bindString(2, systemName);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DCLogUpload entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String systemName = entity.getSystemName();
        if (systemName != null) {
            stmt.bindString(2, systemName);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DCLogUpload readEntity(Cursor cursor, int offset) {
        return new DCLogUpload(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public void readEntity(Cursor cursor, DCLogUpload entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setSystemName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(DCLogUpload entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DCLogUpload entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DCLogUpload entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
