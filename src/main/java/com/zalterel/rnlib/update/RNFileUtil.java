/*
 * Builds the on-disk locations for downloaded bundles and picks which bundle file to load. It
 * walks database records from the newest usable one downward and falls back to the bundle packaged
 * in assets. It also checks a downloaded archive against an expected MD5 and reports failure on
 * the shared update-state observable.
 */
package com.zalterel.rnlib.update;

import android.content.Context;
import android.text.TextUtils;

import app.util.Md5;

import com.zalterel.dblib.dao.HotUpdate;
import com.zalterel.rnlib.bean.RNUpdateState;
import com.zenvarix.baselib.log.LogUtil;

import java.io.File;

/**
 * 说明： 用于bundle文件获取路径以及校验
 */
public class RNFileUtil {
    private static String BUNDLE_CATALOG = "bundle";//下载文件本地路径
    private static String DOWNLOAD_TEMP = "download_temp";

    /**
     * 获取保存bundle目录
     * @param context
     * @return
     */
    public static String getExternalBudleCatalog(Context context){
        // Lives under internal files storage, not the cache, and each unpacked version gets a
        // subfolder named after its MD5.
        return context.getFilesDir().getPath() + "/" + BUNDLE_CATALOG + "/";
    }

    /**
     * 获取临时文件保存目录
     * @param context
     * @return
     */
    public static String getExternalTempCatalog(Context context){
        // The cache directory holds only the temporary downloaded archive.
        return context.getCacheDir().getPath() + "/" + DOWNLOAD_TEMP + "/";
    }

    /**
     * 获取bundle路径
     * @return
     */
    public static String getBundlePath(Context context){
        // 依次尝试最新可用记录，文件丢失的记录标记为不可用后继续查找
        while (true) {
            // The query is repeated on each pass because a missing file below marks that record
            // unusable. Every pass either returns, breaks or disables one more record, so the loop
            // ends.
            HotUpdate hotUpdate = RNVersionUntil.queryLastAvaiableRecordFromDB();
            String assetVersion = RNVersionUntil.getAssetVersion();
            // A record that is not newer than the assets bundle is ignored. For example, record
            // 1.2.0 against assets 1.2.0 compares to 0, so the assets bundle wins.
            if(hotUpdate == null || VersionCompareUtil.compareVersion(hotUpdate.getVersion(),assetVersion) <= 0){
                break;
            }
            String sign = hotUpdate.getFile_name();
            // The record's stored file name is appended to the bundle directory, and the fixed
            // bundle file name is appended after it.
            String path = getExternalBudleCatalog(context) + sign + "/index.android.bundle";
            if(new File(path).exists()){
                RNVersionUntil.setCurrentVersion(hotUpdate.getVersion());
                LogUtil.log("rn_hot_update","本地当前加载版本：" + RNVersionUntil.getCurrentVersion());
                return path;
            }
            //本地bundle文件丢失
            else{
                hotUpdate.setState(0);
                RNVersionUntil.update(hotUpdate);
            }
        }
        // A null return tells the caller to load the bundle packaged in assets, and the current
        // version is recorded as the assets version.
        RNVersionUntil.setCurrentVersion(RNVersionUntil.getAssetVersion());
        LogUtil.log("rn_hot_update","本地当前加载版本：" + RNVersionUntil.getCurrentVersion());
        return null;

    }

    public static boolean checkFileSign(String path,String sign){
        // Compares the file's MD5 with the expected one, ignoring case. An empty path or a missing
        // file fails in the same way as a mismatch.
        if(!TextUtils.isEmpty(path) && new File(path).exists() && sign.equalsIgnoreCase(Md5.hashFile(path))){
            LogUtil.log("rn_hot_update", "rnfile sign is legal");
            return true;
        }
        LogUtil.log("rn_hot_update", "rnfile sign is not legal!");
        // Publishing FAILURE here is what switches the loading screen to its retry view.
        RNUpdatePresenter.stateObservable.setValue(RNUpdateState.FAILURE);
        return false;
    }
}
