/*
 * Maps ToolOrder entities to rows of the TOOL_ORDER table for greenDAO. createTable and dropTable
 * manage the schema, the two bindValues methods write an entity's fields into a prepared
 * statement, and readKey and the readEntity methods rebuild entities from a cursor starting at a
 * given column offset. Column order is fixed as id, type, order. Every index here (Property
 * ordinals 0 to 2, bind positions 1 to 3, cursor offsets 0 to 2) must follow that order. The id is
 * a nullable Long used as the primary key, and updateKeyAfterInsert writes the row id SQLite
 * assigns back into the entity.
 */
package com.zalterel.dblib.dao;

import app.common.StringUtils;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "TOOL_ORDER".
*/
public class ToolOrderDao extends AbstractDao<ToolOrder, Long> {

    public static final String TABLENAME = "TOOL_ORDER";

    /**
     * Properties of entity ToolOrder.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The true flag marks this as the primary key, stored in the "_id" column; each Property
         * ordinal equals the cursor offset readEntity uses for that column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        /**
         * ORDER is an SQL keyword, so createTable has to quote every column name for this table to
         * be created.
         */
        public final static Property Order = new Property(2, int.class, "order", false, "ORDER");
    }


    public ToolOrderDao(DaoConfig config) {
        super(config);
    }
    
    public ToolOrderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TOOL_ORDER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"ORDER\" INTEGER NOT NULL );"); // 2: order
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = StringUtils.newBuilder("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"TOOL_ORDER\"").toString();
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ToolOrder entity) {
        // Clearing first matters because a null id skips binding parameter 1, which then stays
        // NULL, and SQLite assigns a new row id for a NULL INTEGER PRIMARY KEY instead of reusing
        // a value left from an earlier bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getOrder());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ToolOrder entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getOrder());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is the index of this entity's first column in the cursor, so id is at offset,
        // type at offset + 1 and order at offset + 2.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ToolOrder readEntity(Cursor cursor, int offset) {
        ToolOrder entity = new ToolOrder( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.getInt(offset + 2) // order
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ToolOrder entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setOrder(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ToolOrder entity, long rowId) {
        // Storing the new row id on the entity lets later update or delete calls find its row
        // through getKey.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ToolOrder entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ToolOrder entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
