/*
 * Opens the per-account SQLite file that caches group members, as one shared SQLiteOpenHelper. The
 * file is named from the current account followed by "_nim.db", so each account gets its own
 * database. onCreate builds the member table and the group version table from GroupMemberDao's
 * constants. The instance is kept until closeDB clears it, so an account change takes effect only
 * after closeDB.
 */
package com.netease.nim.uikit.ezvizdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.netease.nim.uikit.NimUIKit;

/**
 * IM db helper
 */
public class IMDbOpenHelper extends SQLiteOpenHelper {
    private final static int DATABASE_VERSION = 6;
    private static IMDbOpenHelper instance;
    /**
     * group_members
     **/
    private static final String CREATE_GOURPMEMBERS = "CREATE TABLE IF NOT EXISTS " + GroupMemberDao.TABLE_NAME
            + " ("
            + GroupMemberDao.COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + GroupMemberDao.COLUMN_NAME_GROUPID + " TEXT, "
            + GroupMemberDao.COLUMN_NAME_NICK + " TEXT, "
            + GroupMemberDao.COLUMN_NAME_IM_ACCOUNT + " TEXT, "
            + GroupMemberDao.COLUMN_NAME_OBLATIX_ACCOUNT + " TEXT, "
            + GroupMemberDao.COLUMN_NAME_USERTYPE + " INTEGER"
            + ");";

    /**
     * groupMembers' info version
     **/
    private final static String CREATE_GOURP_VERSION = "CREATE TABLE IF NOT EXISTS " + GroupMemberDao.GROUP_VERSION_TABLE_NAME
            + " ("
            + GroupMemberDao.GROUP_VERSION_COLUMN_GROUPID + " TEXT PRIMARY KEY, "
            + GroupMemberDao.GROUP_VERSION_COLUMN_GROUPVERSION + " INTEGER"
            + ");";

    public synchronized static IMDbOpenHelper getInstance(Context context) {
        // Only the first caller's context is used, and later contexts are ignored until closeDB
        // clears the instance.
        if (instance == null) {
            instance = new IMDbOpenHelper(context);
        }
        return instance;
    }

    public void closeDB() {
        if (instance != null) {
            try {
                // This closes the database of the shared instance and then drops that instance.
                SQLiteDatabase db = instance.getWritableDatabase();
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            instance = null;
        }
    }

    private IMDbOpenHelper(Context context) {
        super(context, getUserDatabaseName(), null, DATABASE_VERSION);
    }

    private static String getUserDatabaseName() {
        // The account is read once, when the helper is built. For example, the account "abc" gives
        // the file "abc_nim.db".
        return NimUIKit.getAccount() + "_nim.db";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // SQLiteOpenHelper runs this only when the database file is first created.
        db.execSQL(CREATE_GOURPMEMBERS);
        db.execSQL(CREATE_GOURP_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
