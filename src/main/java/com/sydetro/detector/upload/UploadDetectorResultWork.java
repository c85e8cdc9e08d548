/*
 * Runs as a background job that flushes the log buffer, packs every entry of the log directory
 * into one timestamped zip in the temp directory, and sends it as a multipart upload together with
 * user and device fields. doWork only enqueues the request and reports success at once, so the
 * upload result, and removal of the zip and the old logs, is left to UploadXlogCallback, which
 * receives the archive path. Failure is returned only when the log directory is empty or
 * unreadable, or when zipping throws.
 */
package com.sydetro.detector.upload;

import app.logging.MarsLogger;
import app.util.AppDirs;
import app.util.NetworkHelper;
import app.click.ZipUtils;

import android.content.Context;
import android.os.Build;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zalterel.brivirel.networklib.util.MultPartUtil;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.BaseJavaService;
import com.zenvarix.baselib.support.ReqHashMap;
import com.tencent.mars.xlog.Log;
import com.twitter.sdk.android.core.models.AppHelper;
import app.config.AppConfigUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class UploadDetectorResultWork extends Worker {
    /**
     * Locale.ENGLISH keeps the digits of the archive name in ASCII form whatever the device locale
     * is.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.ENGLISH);

    public UploadDetectorResultWork(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        AppHelper.logD("UploadDetectorResultWork", "start do UploadDetectorResultWork");
        // The buffered logger is flushed synchronously before the directory is listed, so pending
        // entries reach disk and go into the archive; the flush is skipped when isX86Device
        // reports true.
        if(!MarsLogger.isX86Device()) {
            Log.w("UploadDetectorResultWork", "start do UploadDetectorResultWork" );
            Log.appenderFlush(true);
        }
        File[] files = null;
        try {
            // listFiles returns null when the path is not a directory or cannot be read, and that
            // case falls through to the null check below.
            files = new File(AppDirs.xlogDir).listFiles();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no log entries there is nothing to zip or upload, so the job reports failure.
        if (files == null || files.length == 0) {
            return new ListenableWorker.Result.Failure();
        }

        // Zip all log files into one archive and upload it; the callback cleans up afterwards.
        ArrayList<File> fileList = new ArrayList<>(Arrays.asList(files));

        Date date =new Date(System.currentTimeMillis());
        final String filePath = AppDirs.tempDir + "/android_" + dateFormat.format(date) + ".zip";

        try {
            ZipUtils.zipFiles(fileList, filePath);
        } catch (Exception e) {
            e.printStackTrace();
            AppHelper.logE("UploadDetectorResultWork", "zip exception");
            return new ListenableWorker.Result.Failure();
        }

        AppHelper.logD("UploadDetectorResultWork", "start uploadLog");

        ArrayList<FileUploadManager.FileInfoBean> fileInfos = new ArrayList<>();
        // "logFile" is the multipart field name the zip is sent under.
        FileUploadManager.FileInfoBean fileInfoBean = new FileUploadManager.FileInfoBean("logFile", filePath);
        fileInfos.add(fileInfoBean);

        BaseJavaService baseJavaService = FileUploadManager.createService(ServerUrlConfig.getBaseUrl(), BaseJavaService.class);
        Map map = new ReqHashMap<>();
        map.put("userName", AppConfigUtils.getUserName());
        map.put("appKey", "android");
        map.put("osModel", Build.MODEL);
        map.put("osRelease", Build.VERSION.RELEASE);
        // Appending an empty string turns the int into text, since every field is sent as a string
        // part.
        map.put("osSdk", Build.VERSION.SDK_INT + "");
        map.put("verApp", NetworkHelper.getInstance(getApplicationContext()).getVersionName() + "");

        baseJavaService.uploadXlog(MultPartUtil.getParts(map, fileInfos)).enqueue(new UploadXlogCallback(filePath));
        // Success here means only that the request was queued; a failed upload is handled in the
        // callback and does not make this job fail or retry.
        return new ListenableWorker.Result.Success();
    }

}
