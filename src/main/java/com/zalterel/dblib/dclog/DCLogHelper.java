/*
 * Builds analytics log records as flat maps, serializes each with fastjson and inserts it as a
 * DCLogUpload row into the SydeTroDBManager session, where it waits for upload. Each working log
 * method fills a fresh map through packBaseInfo (a cached device block, plus user fields, a
 * timestamp and the network type), then adds its own systemName and fields. The same systemName is
 * also stored on the row itself. init must run before the first log call, because the device block
 * reads the stored Context and privacy flag. Database failures while inserting are caught and
 * logged rather than thrown.
 */
package com.zalterel.dblib.dclog;

import app.util.DateFormats;
import app.util.NetworkHelper;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.zalterel.dblib.dao.DCLogUpload;
import com.zalterel.dblib.dao.DCLogUploadDao;
import com.zalterel.dblib.dao.DaoSession;
import com.zalterel.dblib.db.SydeTroDBManager;
import com.zalterel.dblib.model.CourseReadLog;
import com.zenvarix.baselib.support.UTDevice;
import com.twitter.sdk.android.core.models.AppHelper;

import java.text.SimpleDateFormat;
import java.util.HashMap;

/**
 * Turns each log into a JSON map and inserts it into the SydeTro database. DCLogUpWorker uploads and
 * clears these rows later.
 */
public class DCLogHelper {

    private static final String TAG = "DCLogHelper";

    private static final String SYSTEM_NAME_KEY = "systemName";
    private static final String SYSTEM_NAME_IM_ERROR = "mall_pie_err_im";
    private static final String SYSTEM_NAME_LOC_ERROR = "mall_pie_err_loc";
    private static final String SYSTEM_NAME_PAY_ERROR = "mall_pie_err_pay";
    private static final String SYSTEM_NAME_API_ERROR = "mall_pie_err_api";
    private static final String SYSTEM_NAME_PAGE = "mall_pie_page";
    private static final String SYSTEM_NAME_COURSE = "mall_pie_course";
    private static final String SYSTEM_NAME_EVENT = "mall_pie_event";

    //页面停留字段
    private static final String KEY_CLASS_NAME = "className";
    private static final String KEY_PAGE_PROPERTY = "property";
    private static final String KEY_STAY_TIME = "time";
    private static final String KEY_PAGE_FROM= "from";

    private static boolean IS_DEBUG;
    /**
     * These start as empty strings, so uid and un appear in every record even before setUserId or
     * setUserName is called.
     */
    private static String mUserId = "";
    private static String mUserName = "";
    private static boolean mHasAgreePrivacy;
    private static Context mContext;
    //基本信息
    private static NetworkHelper mPhoneInfo;

    /**
     * Built once by initBaseLogInfo and reused for every record; volatile so that another thread
     * reading it sees the fully filled map.
     */
    private static volatile HashMap<String, Object> baseInitLogInfo;

    public static void imErrLog(String id, String networkType, String desc) {

    }

    public static void locErrorLog(String id, String strategyName) {

    }

    public static void payErrorLog(String channelName, String payMethodName, String payErrorCode) {

    }

    public static void apiErrorLog(String errorCode, String apiName) {
        HashMap<String, Object> logMap = new HashMap<>(16);
        packBaseInfo(logMap);
        // systemName is put after packBaseInfo, so it wins over any base key with the same name.
        logMap.put(SYSTEM_NAME_KEY, SYSTEM_NAME_API_ERROR);
        logMap.put("erCode", errorCode);
        logMap.put("action", apiName);
        DCLogUpload u = new DCLogUpload();
        u.setSystemName(SYSTEM_NAME_API_ERROR);
        u.setContent(JSON.toJSONString(logMap));
        try {
            DaoSession ds = SydeTroDBManager.getInstance().getDaoSession();
            DCLogUploadDao logDao = ds.getDCLogUploadDao();
            logDao.insert(u);
        } catch (Exception e) {
            e.printStackTrace();
            AppHelper.logE("DCLogHelper", "insert exception");
        }
    }

    public static void pageLog(String className, String property, long staytime, String from) {
        HashMap<String, Object> logMap = new HashMap<>(16);
        packBaseInfo(logMap);
        logMap.put(SYSTEM_NAME_KEY, SYSTEM_NAME_PAGE);
        logMap.put(KEY_CLASS_NAME, className);
        logMap.put(KEY_PAGE_PROPERTY, property);
        // The stay time goes in as a long, so it is serialized as a JSON number.
        logMap.put(KEY_STAY_TIME, staytime);
        logMap.put(KEY_PAGE_FROM, from);
        DCLogUpload u = new DCLogUpload();
        u.setSystemName(SYSTEM_NAME_PAGE);
        u.setContent(JSON.toJSONString(logMap));
        try {
            DaoSession ds = SydeTroDBManager.getInstance().getDaoSession();
            DCLogUploadDao logDao = ds.getDCLogUploadDao();
            logDao.insert(u);
        } catch (Exception e) {
            e.printStackTrace();
            AppHelper.logE("DCLogHelper", "pageLog insert exception");
        }
    }

    public static void courseLog(CourseReadLog l) {
    }

    public static void eventLog(String keyId, String... moduleName) {
        HashMap<String, Object> logMap = new HashMap<>(16);
        packBaseInfo(logMap);
        logMap.put(SYSTEM_NAME_KEY, SYSTEM_NAME_EVENT);
        logMap.put("keyid", keyId);
        // Only the first vararg is recorded: eventLog("k", "a", "b") stores moduleName "a", and a
        // call with no module name leaves the key out.
        if (moduleName != null && moduleName.length > 0) {
            logMap.put("moduleName", moduleName[0]);
        }
        DCLogUpload u = new DCLogUpload();
        u.setSystemName(SYSTEM_NAME_EVENT);
        u.setContent(JSON.toJSONString(logMap));
        try {
            DaoSession ds = SydeTroDBManager.getInstance().getDaoSession();
            DCLogUploadDao logDao = ds.getDCLogUploadDao();
            logDao.insert(u);
        } catch (Exception e) {
            e.printStackTrace();
            AppHelper.logE("DCLogHelper", "insert exception");
        }
    }

    /**
     * Call this before any log method: the device block is built from mContext and
     * mHasAgreePrivacy on first use and is not rebuilt by later init calls.
     */
    public static void init(Context context, boolean isDebug, boolean hasAgreePrivacy) {
        DCLogHelper.mContext = context;
        IS_DEBUG = isDebug;
        mHasAgreePrivacy = hasAgreePrivacy;
    }

    public static boolean isIsDebug() {
        return IS_DEBUG;
    }

    public static void setUserId(String userId) {
        DCLogHelper.mUserId = userId;
    }

    public static void setUserName(String userName) {
        DCLogHelper.mUserName = userName;
    }

    /**
     * Collects the fields that stay fixed within a run: the device id (with the privacy flag
     * passed to UTDevice), device type 2, the app version from NetworkHelper, and the OS release
     * and model from Build.
     */
    private static void initBaseLogInfo() {
        mPhoneInfo = NetworkHelper.getInstance(mContext);
        HashMap<String, Object> info = new HashMap<>();
        info.put("uuid", UTDevice.getDeviceId(mContext, mHasAgreePrivacy));
        info.put("dtp", 2);//机型，android为2
        info.put("cv", mPhoneInfo.getVersionName());//app版本号，如1.2.0
        info.put("ov", Build.VERSION.RELEASE);//系统版本，如5.1.1
        info.put("om", Build.MODEL);//机型，如M571C
        try {
            info.put("netOperator", "unknow");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The field is assigned only after the map is complete, so packBaseInfo never copies a
        // partly filled block.
        baseInitLogInfo = info;
    }

    //每一次都去init效率不高
    private static void packBaseInfo(HashMap<String, Object> map) {
        // The volatile field is read once into a local, so the null check and putAll use the same
        // map.
        HashMap<String, Object> base = baseInitLogInfo;
        if (base == null) {
            initBaseLogInfo();
            base = baseInitLogInfo;
        }
        // Entries are copied into the caller's map, so per-record keys added later never change
        // the cached block. Keys put after this line replace base keys with the same name.
        map.putAll(base);
        map.put("uid", mUserId);//用户id
        map.put("un", mUserName);//用户nick
        SimpleDateFormat dateFormat = DateFormats.minuteFormat;
        // The log time is epoch milliseconds taken when the record is built, not when it is
        // uploaded.
        map.put("lt", System.currentTimeMillis());//日志产生时间
        map.put("net", NetworkHelper.getNetworkType());
    }

}
