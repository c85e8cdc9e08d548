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
 * DAO for table "HOT_UPDATE".
 */
public class HotUpdateDao extends AbstractDao<HotUpdate, Long> {

    public static final String TABLENAME = "HOT_UPDATE";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Module = new Property(1, String.class, "module", false, "MODULE");
        public static final Property Version = new Property(2, String.class, "version", false, "VERSION");
        public static final Property File_name = new Property(3, String.class, "file_name", false, "FILE_NAME");
        public static final Property State = new Property(4, int.class, "state", false, "STATE");
        public static final Property Load_count = new Property(5, int.class, "load_count", false, "LOAD_COUNT");
    }

    public HotUpdateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOT_UPDATE\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"MODULE\" TEXT,"
                + "\"VERSION\" TEXT,\"FILE_NAME\" TEXT,\"STATE\" INTEGER NOT NULL ,\"LOAD_COUNT\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOT_UPDATE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HotUpdate entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String module = entity.getModule();
        if (module != null) {
            stmt.bindString(2, module);
        }
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(3, version);
        }
        String fileName = entity.getFile_name();
        if (fileName != null) {
            stmt.bindString(4, fileName);
        }
        stmt.bindLong(5, entity.getState());
        stmt.bindLong(6, entity.getLoad_count());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HotUpdate entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public HotUpdate readEntity(Cursor cursor, int offset) {
        return new HotUpdate(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.getInt(offset + 4),
                cursor.getInt(offset + 5));
    }

    @Override
    public void readEntity(Cursor cursor, HotUpdate entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setModule(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVersion(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFile_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setState(cursor.getInt(offset + 4));
        entity.setLoad_count(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(HotUpdate entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HotUpdate entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(HotUpdate entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
