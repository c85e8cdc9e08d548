/*
 * Opens one shared greenDAO database named "piedb_" plus the suffix from AppConfigUtils and serves
 * its single DaoSession. getInstance builds the instance with double-checked locking, and the
 * constructor opens the database only while no helper exists.
 */
package com.zalterel.dblib.db;

import app.common.StringUtils;

import android.database.sqlite.SQLiteDatabase;

import com.zalterel.dblib.dao.DaoMaster;
import com.zalterel.dblib.dao.DaoSession;
import com.zalterel.dblib.dao.GreenDaoOpenHelper;

import app.config.AppConfigUtils;

public class DBManager {
    private static DBManager instance;
    private static GreenDaoOpenHelper greenDaoOpenHelper;
    private static DaoSession daoSession;

    public DBManager() {
        if (greenDaoOpenHelper == null) {
            greenDaoOpenHelper = new GreenDaoOpenHelper(AppConfigUtils.getContext(), StringUtils.newBuilder("piedb_").append(AppConfigUtils.getDbSuffix()).toString(), null);
            SQLiteDatabase db = greenDaoOpenHelper.getWritableDatabase();
            DaoMaster daoMaster = new DaoMaster(db);
            daoSession = daoMaster.newSession();
        }
    }

    public static DBManager getInstance() {
        if (instance == null) {
            synchronized (DBManager.class) {
                if (instance == null) {
                    instance = new DBManager();
                }
            }
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Closes the helper and clears the instance and helper, so the next getInstance call opens a
     * fresh helper and session, reading the database suffix again at that time.
     */
    public static void reset() {
        instance = null;
        if (greenDaoOpenHelper != null) {
            greenDaoOpenHelper.close();
        }
        greenDaoOpenHelper = null;
    }
}
