/*
 * Drives one hot update: it checks version numbers, downloads the archive to a temporary file,
 * verifies its MD5, unzips it into a per-MD5 folder, records it as usable in the database and
 * triggers a React Native reload. Progress goes out through the static stateObservable as
 * UPDATING, then SUCCESS or FAILURE, which the loading screen observes. The last requested info is
 * kept in a static field so that a retry can call update again with it.
 */
package com.zalterel.rnlib.update;

import android.content.Context;
import android.text.TextUtils;

import app.util.ZipUtils;

import androidx.lifecycle.ViewModel;

import com.zalterel.dblib.dao.HotUpdate;
import com.zalterel.rnlib.RNManager;
import com.zalterel.rnlib.bean.RNStateObservable;
import com.zalterel.rnlib.bean.RNUpdateInfoBean;
import com.zalterel.rnlib.bean.RNUpdateState;
import com.zenvarix.baselib.log.LogUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class RNUpdatePresenter extends ViewModel {

    public static final String TAG = "rn_hot_update";
    private Context mContext;
    public static RNStateObservable stateObservable = new RNStateObservable();
    public static RNUpdateInfoBean rnUpdateInfoBean; //用于点击重试的时候再次使用

    public RNUpdatePresenter(Context context) {
        this.mContext = context;
    }


    public void update(final RNUpdateInfoBean bean) {
        // Missing info or an empty version is ignored without touching the state.
        if (null == bean || TextUtils.isEmpty(bean.version)) {
            return;
        }
        // 对比版本号，服务端版本不比本地新则不需要更新
        if (!RNVersionUntil.isNeedUpdate(bean.version)) {
            LogUtil.log(TAG, "rnfile is already new");
            return;
        }
        LogUtil.log(TAG, "rn_hot_update is start");
        rnUpdateInfoBean = bean;
        // Set before any file work, so an observer shows the loading view at once.
        stateObservable.setValue(RNUpdateState.UPDATING);//更新中
        //下载文件
        String catalog = "";

        // When the packaged assets bundle is newer than the newest record, or no record exists,
        // the old records and the bundle directory are discarded.
        if (RNVersionUntil.isAssetVersionBigger()) {
            RNVersionUntil.deleteHistoryRecord();
            File file = new File(RNFileUtil.getExternalBudleCatalog(mContext));
            if (file.exists()) file.delete();
        }

        catalog = RNFileUtil.getExternalTempCatalog(mContext);
        final String targetPath = catalog + "bundle_temp";

        File file = new File(targetPath);
        //先删除已下载的文件
        if (file.exists()) {
            // A leftover file from an earlier attempt is removed, so the new download starts with
            // an empty target.
            file.delete();
        }
        // FileDownloader is set up with this context before the task is created.
        FileDownloader.setup(mContext);
        FileDownloader.getImpl().create(bean.url)
                .setPath(targetPath)
                .setCallbackProgressIgnored()
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Completion hands the temp path and the same bean to downloadSuccess; a
                        // download error instead publishes FAILURE so the user can retry.
                        downloadSuccess(targetPath, bean);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        stateObservable.setValue(RNUpdateState.FAILURE);
                    }
                })
                .start();
        LogUtil.log(TAG, "rnfile is downloading......-> " + bean.url);

    }


    /**
     * 下载成功之后操作
     *
     * @param path 下载到本地的路径
     * @param bean 接口返回信息
     */
    private void downloadSuccess(String path, RNUpdateInfoBean bean) {
        LogUtil.log(TAG, "rnfile is download success");
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File targetFile = new File(path);
        if (!targetFile.exists()) {
            return;
        }
        //2.文件完整性校验
        String sign = bean.md5;
        // A mismatch already publishes FAILURE inside checkFileSign, so nothing more happens here.
        if (RNFileUtil.checkFileSign(path, sign)) {

            // The MD5 names the destination folder, so each distinct archive unpacks into its own
            // directory.
            String dstPath = RNFileUtil.getExternalBudleCatalog(mContext) + sign + "/";

            File dtsFile = new File(dstPath);
            if (!dtsFile.exists()) {
                dtsFile.mkdir();
            }

            try {
                LogUtil.log(TAG, "rnfile is unziping,src path:" + path + ",descPath:" + dstPath);
                List<File> fileList = ZipUtils.unzip(path, dstPath);
                HotUpdate hotUpdate = new HotUpdate();
                hotUpdate.setVersion(bean.version);
                // Stores the MD5 folder plus the name of the first unzipped entry; getBundlePath
                // later appends the bundle file name to this value.
                hotUpdate.setFile_name(sign + "/" + fileList.get(0).getName());
                hotUpdate.setState(1);//可用
                hotUpdate.setModule(RNVersionUntil.MODULE_RN);
                hotUpdate.setLoad_count(0);
                RNVersionUntil.insert(hotUpdate);
                LogUtil.log(TAG, "rnfile is unzip success");
                //3.清除之前的文件
                targetFile.delete();
                // Clearing the cached version makes getCurrentVersion recompute it from the newest
                // usable record, which is now this one.
                RNVersionUntil.setCurrentVersion(null);
                RNManager.reloadInBackground();

                // SUCCESS is published after the reload is requested, and it makes the loading
                // screen open the React Native screen.
                stateObservable.setValue(RNUpdateState.SUCCESS);
            } catch (IOException e) {
                // An unzip failure inserts no record and publishes FAILURE.
                stateObservable.setValue(RNUpdateState.FAILURE);
                e.printStackTrace();
            }

        }
    }
}
