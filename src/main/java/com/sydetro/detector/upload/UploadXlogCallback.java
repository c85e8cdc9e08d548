/*
 * Receives the result of the asynchronous log upload and keeps the path of the zip that was sent.
 * On failure it deletes only that zip, so the logs stay for a later run; on success it also
 * records the upload time, clears the detector flag and removes older log entries.
 */
package com.sydetro.detector.upload;

import app.logging.MarsLogger;
import app.util.AppDirs;
import app.util.FileUtils;

import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.twitter.sdk.android.core.models.AppHelper;

import java.io.File;

import org.json.JSONObject;

final class UploadXlogCallback extends OblatixCallBack<JSONObject> {
    final String filePath;

    @Override
    public final void onFail(String errorCode, String msg, JSONObject originData) {
        AppHelper.logD("UploadDetectorResultWork", "upload xlog failed");
        MarsLogger.error("UploadDetectorResultWork", "upload xlog failed");
        FileUtils.deleteFile(this.filePath);
    }

    @Override
    public void onSuccess(JSONObject jSONObject) {
        AppHelper.logD("UploadDetectorResultWork", "upload xlog succ");
        SpUtil.putLong("sp_xlog_uploadtime", System.currentTimeMillis());
        SpUtil.putBoolean("sp_matrix_detector", false);
        // The timestamp has to be read before the delete, since lastModified returns 0 for a
        // missing file and then no log entry would match the cutoff.
        long archiveTime = new File(this.filePath).lastModified();
        FileUtils.deleteFile(this.filePath);
        // Clears the entries in the xlog directory that were last changed no later than the
        // archive; logs written after the archive was made are kept for a later upload.
        File file = new File(AppDirs.xlogDir);
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && files.length != 0) {
                for (int i = 0; i < files.length; i++) {
                    // Using <= also removes entries whose timestamp is equal to the archive's.
                    if (files[i].lastModified() <= archiveTime) {
                        FileUtils.deleteRecursively(files[i]);
                    }
                }
            }
        }
    }

    UploadXlogCallback(String str) {
        this.filePath = str;
    }
}
