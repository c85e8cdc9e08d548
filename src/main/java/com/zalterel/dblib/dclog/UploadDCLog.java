/*
 * Decides whether to schedule a log upload and enqueues DCLogUpWorker through WorkManager. process
 * stores the server base address in LOG_URL for the worker. It returns early when the queue is
 * empty, recording the current time, or when the last recorded upload fell on the same calendar
 * day. Otherwise it enqueues a one-time job that runs only with a network connection.
 * updateUploadTime stores the timestamp in SpUtil, and the worker also calls it after a successful
 * post.
 */
package com.zalterel.dblib.dclog;

import app.util.DateFormats;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.zalterel.dblib.dao.DCLogUpload;
import com.zalterel.dblib.db.SydeTroDBManager;
import com.zalterel.dblib.sp.SpUtil;
import com.twitter.sdk.android.core.models.AppHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class UploadDCLog {

    private static final String TAG = "UploadDCLog";
    private static final String SP_DCLOG_UPLOAD_TIME = "sp_dclog_upload_time";

    /**
     * The worker reads this static later, so process sets it before enqueueing, and also on the
     * early-return paths.
     */
    public static String LOG_URL;

    public static void process(Context context,String logUrl) {
        LOG_URL = logUrl;
        List<DCLogUpload> logs = SydeTroDBManager.getInstance().getDaoSession().getDCLogUploadDao().queryBuilder().build().list();
        if (logs != null && !logs.isEmpty()) {
            long tmpLong = SpUtil.getLong(SP_DCLOG_UPLOAD_TIME);
            // A stored value of zero is treated as no earlier upload, so the same-day check is
            // skipped and the upload is scheduled.
            if (tmpLong != 0) {
                Calendar c1 = Calendar.getInstance();
                c1.setTimeInMillis(tmpLong);
                Calendar c2 = Calendar.getInstance();
                c2.setTimeInMillis(System.currentTimeMillis());
                SimpleDateFormat minuteFormat = DateFormats.minuteFormat;
                // Compares calendar days in the default time zone, not elapsed time: 23:50 and
                // 00:10 on the next day count as different days, so an upload is scheduled after
                // midnight even if only minutes have passed.
                boolean isSameDay = c1.get(Calendar.ERA) == c2.get(Calendar.ERA)
                        && c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2
                        .get(Calendar.DAY_OF_YEAR);
                if (isSameDay) {
                    AppHelper.logD(TAG, "not need upload for the same day");
                    return;
                }
            }
        } else {
            AppHelper.logD(TAG, "no log need upload");
            SimpleDateFormat minuteFormat = DateFormats.minuteFormat;
            // Recording the time even with nothing to send means logs written later that day wait
            // until the next calendar day.
            updateUploadTime(System.currentTimeMillis());
            return;
        }
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();

        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DCLogUpWorker.class).setConstraints(constraints)
                .build();
        // getInstance throws when WorkManager has not been initialized, in which case it is
        // initialized with a default Configuration before the request is enqueued.
        try {
            WorkManagerImpl.getInstance(context);
        } catch (Exception exception) {
            exception.printStackTrace();
            WorkManagerImpl.initialize(context, new Configuration.Builder().build());
        }
        WorkManagerImpl.getInstance(context).enqueue(request);
    }

    public static void updateUploadTime(long timestamp) {
        SpUtil.putLong(SP_DCLOG_UPLOAD_TIME, timestamp);
    }
}
