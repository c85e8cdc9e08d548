/*
 * Lazily opens a second greenDAO database with the fixed name "rn_hot" and serves its single
 * DaoSession, using the same double-checked singleton as DBManager. DCLogHelper inserts log rows
 * into this session, and UploadDCLog and DCLogUpWorker read and delete them.
 */
package com.zalterel.dblib.db;

import android.database.sqlite.SQLiteDatabase;

import com.zalterel.dblib.dao.DaoMaster;
import com.zalterel.dblib.dao.DaoSession;
import com.zalterel.dblib.dao.GreenDaoOpenHelper;

import app.config.AppConfigUtils;

public class SydeTroDBManager {

    private static SydeTroDBManager instance;
    private static GreenDaoOpenHelper greenDaoOpenHelper;
    private static DaoSession daoSession;

    private static String DB_NAME = "rn_hot";

    /**
     * Opening the writable database happens here, on whatever thread first calls getInstance.
     */
    public SydeTroDBManager() {
        if (greenDaoOpenHelper == null) {
            greenDaoOpenHelper = new GreenDaoOpenHelper(AppConfigUtils.getContext(), DB_NAME, null);
            SQLiteDatabase db = greenDaoOpenHelper.getWritableDatabase();
            DaoMaster daoMaster = new DaoMaster(db);
            daoSession = daoMaster.newSession();
        }
    }

    public static SydeTroDBManager getInstance() {
        if (instance == null) {
            synchronized (SydeTroDBManager.class) {
                if (instance == null) {
                    instance = new SydeTroDBManager();
                }
            }
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
