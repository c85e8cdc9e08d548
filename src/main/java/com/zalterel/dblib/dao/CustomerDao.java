package com.zalterel.dblib.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alibaba.fastjson.JSON;
import com.zalterel.dblib.model.ContactsList;
import com.zalterel.dblib.model.CustomerTag;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CUSTOMER". The tags and the other contacts are kept as JSON text.
 */
public class CustomerDao extends AbstractDao<Customer, Long> {

    public static final String TABLENAME = "CUSTOMER";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Shop_code = new Property(1, String.class, "shop_code", false, "SHOP_CODE");
        public static final Property Shop_name = new Property(2, String.class, "shop_name", false, "SHOP_NAME");
        public static final Property Contacts_name = new Property(3, String.class, "contacts_name", false, "CONTACTS_NAME");
        public static final Property User_name = new Property(4, String.class, "user_name", false, "USER_NAME");
        public static final Property Nick_name = new Property(5, String.class, "nick_name", false, "NICK_NAME");
        public static final Property Is_complete = new Property(6, int.class, "is_complete", false, "IS_COMPLETE");
        public static final Property Bp_descr = new Property(7, String.class, "bp_descr", false, "BP_DESCR");
        public static final Property Customer_type = new Property(8, int.class, "customer_type", false, "CUSTOMER_TYPE");
        public static final Property Partner_ext = new Property(9, int.class, "partner_ext", false, "PARTNER_EXT");
        public static final Property Customer_tags = new Property(10, String.class, "customer_tags", false, "CUSTOMER_TAGS");
        public static final Property ContactList = new Property(11, String.class, "contactList", false, "CONTACT_LIST");
    }

    public CustomerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOMER\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"SHOP_CODE\" TEXT,"
                + "\"SHOP_NAME\" TEXT,\"CONTACTS_NAME\" TEXT,\"USER_NAME\" TEXT,\"NICK_NAME\" TEXT,\"IS_COMPLETE\" INTEGER NOT NULL ,"
                + "\"BP_DESCR\" TEXT,\"CUSTOMER_TYPE\" INTEGER NOT NULL ,\"PARTNER_EXT\" INTEGER NOT NULL ,\"CUSTOMER_TAGS\" TEXT,"
                + "\"CONTACT_LIST\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOMER\"");
    }

    private static void bindText(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Customer entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        bindText(stmt, 2, entity.getShop_code());
        bindText(stmt, 3, entity.getShop_name());
        bindText(stmt, 4, entity.getContacts_name());
        bindText(stmt, 5, entity.getUser_name());
        bindText(stmt, 6, entity.getNick_name());
        stmt.bindLong(7, entity.getIs_complete());
        bindText(stmt, 8, entity.getBp_descr());
        stmt.bindLong(9, entity.getCustomer_type());
        stmt.bindLong(10, entity.getPartner_ext());
        if (entity.getCustomer_tags() != null) {
            stmt.bindString(11, JSON.toJSONString(entity.getCustomer_tags()));
        }
        ContactsList contactList = entity.getContactList();
        if (contactList != null && contactList.list != null) {
            stmt.bindString(12, JSON.toJSONString(contactList.list));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Customer entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    private static String text(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static ContactsList readContacts(Cursor cursor, int index) {
        String json = text(cursor, index);
        if (json == null) {
            return null;
        }
        ContactsList contactsList = new ContactsList();
        contactsList.list = new java.util.ArrayList<>(JSON.parseArray(json, com.zalterel.dblib.model.CustomerContact.class));
        return contactsList;
    }

    @Override
    public Customer readEntity(Cursor cursor, int offset) {
        String tags = text(cursor, offset + 10);
        return new Customer(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                text(cursor, offset + 1),
                text(cursor, offset + 2),
                text(cursor, offset + 3),
                text(cursor, offset + 4),
                text(cursor, offset + 5),
                cursor.getInt(offset + 6),
                text(cursor, offset + 7),
                cursor.getInt(offset + 8),
                cursor.getInt(offset + 9),
                tags == null ? null : JSON.parseArray(tags, CustomerTag.class),
                readContacts(cursor, offset + 11));
    }

    @Override
    public void readEntity(Cursor cursor, Customer entity, int offset) {
        Customer read = readEntity(cursor, offset);
        entity.setId(read.getId());
        entity.setShop_code(read.getShop_code());
        entity.setShop_name(read.getShop_name());
        entity.setContacts_name(read.getContacts_name());
        entity.setUser_name(read.getUser_name());
        entity.setNick_name(read.getNick_name());
        entity.setIs_complete(read.getIs_complete());
        entity.setBp_descr(read.getBp_descr());
        entity.setCustomer_type(read.getCustomer_type());
        entity.setPartner_ext(read.getPartner_ext());
        entity.setCustomer_tags(read.getCustomer_tags());
        entity.setContactList(read.getContactList());
    }

    @Override
    protected final Long updateKeyAfterInsert(Customer entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Customer entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Customer entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
