/*
 * Tracks React Native bundle versions. Records of downloaded bundles live in a database table
 * scoped by a module value, and the packaged bundle's version is read from rn_config.json in
 * assets. The two are compared to decide what to load and whether to update. A record's state
 * marks it usable (1) or not (0). Throughout, "latest" means the highest database id, which is the
 * most recently inserted record, not the highest version. The loaded version is cached in a static
 * field that getCurrentVersion derives again whenever it is empty.
 */
package com.zalterel.rnlib.update;

import android.content.Context;
import android.text.TextUtils;

import app.config.AppConfigUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.dao.HotUpdate;
import com.zalterel.dblib.dao.HotUpdateDao;
import com.zalterel.dblib.db.SydeTroDBManager;
import com.zenvarix.baselib.log.LogUtil;

import java.io.InputStream;
import java.util.List;

public class RNVersionUntil {
    /**
     * 版本号保存正在使用
     **/
    private static String currentVersion = "";
    /**
     * 保存bundle的状态:不可用
     **/
    public static final int STATE_UNAVAIABLE = 0;
    /**
     * 保存bundle的状态:解压可用
     **/
    public static final int STATE_AVAIABLE = 1;
    /**
     * 保存bundle的模块
     **/
    public static String MODULE_RN = "rn_hot_update";


    /**
     * 获取最新的一个版本
     *
     * @return
     */
    private static HotUpdate queryLastRecordFromDB() {
        // Includes records marked unusable, unlike queryLastAvaiableRecordFromDB.
        List<HotUpdate> list = getHotUpdateDao().queryBuilder()
                .where(HotUpdateDao.Properties.Module.eq(MODULE_RN))
                .orderDesc(HotUpdateDao.Properties.Id)
                .build().list();
        LogUtil.log("rn_hot_update","最新记录：" + list.toString());
        if (!list.isEmpty()) return list.get(0);
        return null;
    }

    /**
     * 获取最新的可用的bundle对应的数据库记录
     *
     * @return
     */
    public static HotUpdate queryLastAvaiableRecordFromDB() {
        List<HotUpdate> list = getHotUpdateDao().queryBuilder()
                .where(HotUpdateDao.Properties.Module.eq(MODULE_RN), HotUpdateDao.Properties.State.eq(1))
                .orderDesc(HotUpdateDao.Properties.Id)
                .build().list();
        LogUtil.log("rn_hot_update","最新可用记录：" + list.toString());
        if (!list.isEmpty()) return list.get(0);
        return null;
    }

    /**
     * 根据版本号获取bundle对应数据库信息
     * @param version
     * @return
     */
    public static HotUpdate queryRecordByVersionFromDB(String version){
        List<HotUpdate> list = getHotUpdateDao().queryBuilder()
                .where(HotUpdateDao.Properties.Module.eq(MODULE_RN),HotUpdateDao.Properties.Version.eq(version))
                .orderDesc(HotUpdateDao.Properties.Id)
                .build().list();
        LogUtil.log("rn_hot_update",version + "对应版本记录：" + list.toString());
        if (!list.isEmpty()) return list.get(0);
        return null;
    }

    /**
     * 设置加载bundle次数
     */
    public static void setLoadCount(int loadCount,String version){
        // Updates the newest record with that version, and changes nothing when there is none.
        HotUpdate hotUpdate = queryRecordByVersionFromDB(version);
        if(hotUpdate!=null){
            hotUpdate.setLoad_count(loadCount);
            update(hotUpdate);
        }
    }



    /**
     * 获取本地assets目录的版本号
     *
     * @return
     */
    public static String getAssetVersion() {
        // Reads the version key of rn_config.json and returns an empty string when the file cannot
        // be read or is empty.
        String result = getFromAssets(AppConfigUtils.getAppContext(), "rn_config.json");
        String json = result;

        String assets_rn_version = "";
        if (!TextUtils.isEmpty(json)) {
            JSONObject jsonObject = JSON.parseObject(json);
            if (jsonObject != null) {
                assets_rn_version = jsonObject.getString("version");
            }
        }
        LogUtil.log("rn_hot_update", "assets_rn_version：" + assets_rn_version);
        return assets_rn_version;
    }

    /**
     * 读取assets目录下文件内容
     *
     * @param fileName
     * @return
     */
    private static String getFromAssets(Context context, String fileName) {
        String str = "";
        try (InputStream in = context.getAssets().open(fileName)) {

            // Sizes the buffer from available() and reads once, decoding as UTF-8; any exception
            // leaves the empty string.
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            str = new String(buffer, "UTF-8");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 获取本地最新的版本号  无条件获取
     *
     * @return 最新版本号
     */
    public static String getLocalNewerVersion() {
        // Counts unusable records too, so a version already downloaded but later disabled still
        // counts as local in isNeedUpdate.
        HotUpdate lastHotUpdate = queryLastRecordFromDB();
        //表中没有数据，返回asset版本号
        if (lastHotUpdate == null) {
            return getAssetVersion();
        } else {
            //表中最新版本比asset的bundle版本还要高
            if (VersionCompareUtil.compareVersion(lastHotUpdate.getVersion(), getAssetVersion()) > 0) {
                return lastHotUpdate.getVersion();
            }
            //其余情况，返回asset中的bundle版本号
            else {
                return getAssetVersion();
            }
        }

    }

    /**
     * 获取数据库中最新可用的bundle版本号，asset作为fallback
     * @return
     */
    public static String getLocalAvailableNewerVersion() {
        // Makes the same choice as getLocalNewerVersion, but only among usable records.
        HotUpdate lastHotUpdate = queryLastAvaiableRecordFromDB();
        //表中没有数据，返回asset版本号
        if (lastHotUpdate == null) {
            return getAssetVersion();
        } else {
            //表中最新版本比asset的bundle版本还要高
            if (VersionCompareUtil.compareVersion(lastHotUpdate.getVersion(), getAssetVersion()) > 0) {
                return lastHotUpdate.getVersion();
            }
            //其余情况，返回asset中的bundle版本号
            else {
                return getAssetVersion();
            }
        }
    }

    /**
     * 查看当前最新可用是否比asset中的版本高
     * @return
     */
    public static boolean isStorageNewThanAsset(){
        // True only when a usable record exists and its version is strictly above the assets
        // version.
        HotUpdate lastHotUpdate = queryLastAvaiableRecordFromDB();
        //表中没有数据
        if (lastHotUpdate == null) {
            return false;
        } else {
            //表中最新版本比asset的bundle版本还要高
            if (VersionCompareUtil.compareVersion(lastHotUpdate.getVersion(), getAssetVersion()) > 0) {
                return true;
            }
            //其余情况
            else {
                return false;
            }
        }
    }

    /**
     * 根据服务端返回信息，判断是否需要更新
     *
     * @param newVersionFromServer 服务端反馈的最新版本信息
     * @return true->需要更新
     */
    public static boolean isNeedUpdate(String newVersionFromServer) {
        String newVersionFromLocal = getLocalNewerVersion();
        LogUtil.log("rn_hot_update", "server rn version is: " + newVersionFromServer + ",local rn newest version is:" + newVersionFromLocal);
        // The server must be strictly greater: server 1.2.0 against local 1.2.0 compares to 0, so
        // no update.
        return VersionCompareUtil.compareVersion(newVersionFromServer, newVersionFromLocal) > 0;
    }

    /**
     * 判断assets中bundle的版本是否比db中bundle的版本大
     * @return
     */
    public static boolean isAssetVersionBigger(){
        HotUpdate lastHotUpdate = queryLastRecordFromDB();
        //表中没有数据
        if (lastHotUpdate == null) {
            // Having no records counts as the assets bundle being newer, which makes update()
            // clear the bundle directory.
            return true;
        } else {
            // Compares against the newest record by id, whether usable or not.
            return VersionCompareUtil.compareVersion(getAssetVersion(),lastHotUpdate.getVersion()) > 0;
        }
    }

    public static void insert(HotUpdate hotUpdate) {
        getHotUpdateDao().insert(hotUpdate);
    }

    public static void update(HotUpdate hotUpdate){
        getHotUpdateDao().update(hotUpdate);
    }

    /**
     * 当安装包bundle更新时，应删除数据库记录
     */
    public static void deleteHistoryRecord() {
        HotUpdateDao hotUpdateDao = getHotUpdateDao();
        List<HotUpdate> stateList = hotUpdateDao.queryBuilder()
                .where(HotUpdateDao.Properties.Module.eq(MODULE_RN))
                .list();
        // Deletes every row of this module in one transaction, whatever its state.
        hotUpdateDao.deleteInTx(stateList);

    }

    /**
     * 根据id主键删除表记录
     *
     * @param aLong 表关键字id
     */
    public static void deleteById(Long aLong) {
        getHotUpdateDao().deleteByKey(aLong);
    }

    /**
     * 获取db操作实例
     *
     * @return
     */
    private static HotUpdateDao getHotUpdateDao() {
        // Every DAO call goes through the shared database manager's session.
        return SydeTroDBManager.getInstance().getDaoSession().getHotUpdateDao();
    }


    public static String getCurrentVersion(){
        // An empty or null cache falls back to the newest usable version, or to the assets
        // version.
        if(TextUtils.isEmpty(currentVersion)){
            return RNVersionUntil.getLocalAvailableNewerVersion();
        }
        return currentVersion;
    }

    public static void setCurrentVersion(String currentVersion){
        RNVersionUntil.currentVersion = currentVersion;
    }
}
