/*
 * Runs as a WorkManager job that sends every queued DCLogUpload row to the log server in one
 * request and deletes those rows only after the server answers 200. doWork reads the whole table,
 * and postLog streams the rows' JSON contents as one gzip-compressed JSON array. On success the
 * upload time is recorded through UploadDCLog, so process skips scheduling again that same day. A
 * failed post leaves the rows in place and reports Failure. Rows inserted while the upload runs
 * are not in the list that was read, so deleteInTx leaves them for a later run.
 */
package com.zalterel.dblib.dclog;

import app.util.DateFormats;

import android.content.Context;
import android.text.TextUtils;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zalterel.dblib.dao.DCLogUpload;
import com.zalterel.dblib.db.SydeTroDBManager;
import com.twitter.sdk.android.core.models.AppHelper;

import java.io.BufferedOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.zip.GZIPOutputStream;

public class DCLogUpWorker extends Worker {

    private static final String TAG = "DCLogUpWorker";

    private static final String JSON_KEY = "json_logs=";
    private static final String JSON_ARRAY_START = "[";
    private static final String JSON_ARRAY_END = "]";
    private static final String JSON_ARRAY_SPERATE = ",";

    public DCLogUpWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }


    @Override
    public ListenableWorker.Result doWork() {
        AppHelper.logD(TAG, "start work");
        List<DCLogUpload> logs = SydeTroDBManager.getInstance().getDaoSession().getDCLogUploadDao().queryBuilder().build().list();
        boolean success = postLog(logs);
        if (success) {
            SimpleDateFormat minuteFormat = DateFormats.minuteFormat;
            UploadDCLog.updateUploadTime(System.currentTimeMillis());
            AppHelper.logD(TAG, "delete all dclogs");
            SydeTroDBManager.getInstance().getDaoSession().getDCLogUploadDao().deleteInTx(logs);
            return new ListenableWorker.Result.Success();
        } else {
            return new ListenableWorker.Result.Failure();
        }
    }

    private static final String UPLOAD_URL = "http://logs.example/multistatistics.do";
    private static final String UPLOAD_URL_TEST = "http://test-logs.example/multistatistics.do";

    private boolean postLog(List<DCLogUpload> logs) {
        boolean success = true;
        // An empty queue counts as success, so doWork still records the upload time and returns
        // Success without opening a connection.
        if (logs == null || logs.isEmpty()) {
            AppHelper.logD(TAG, "logs is empty");
            return true;
        }
        // UploadDCLog.process sets LOG_URL. When it is empty the built-in address is used,
        // otherwise "/multistatistics.do" is appended to it. In debug mode, set through
        // DCLogHelper.init, the test address replaces both.
        String strUrl = TextUtils.isEmpty(UploadDCLog.LOG_URL) ? UPLOAD_URL : UploadDCLog.LOG_URL + "/multistatistics.do";
        HttpURLConnection connection = null;
        BufferedOutputStream out = null;
        try {
            connection = (HttpURLConnection) new URL(DCLogHelper.isIsDebug() ? UPLOAD_URL_TEST : strUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setUseCaches(false);
            // A connect or read timeout after 10 seconds throws, which the catch turns into a
            // false result.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("Charset", "UTF-8");
            connection.setRequestProperty("Content-Type",
                    "multipart/form-data");
            connection.setRequestProperty("Content-Encoding", "gzip");
            connection.setRequestProperty("Accept-Encoding", "gzip");
            // Bytes pass through the buffer into the gzip stream and then to the connection, so
            // the request body is compressed as it is written.
            out = new BufferedOutputStream(new GZIPOutputStream(connection.getOutputStream()));
            // Each row's content is already a JSON object string built by DCLogHelper, so brackets
            // plus commas between rows form a JSON array; two rows {a} and {b} become [{a},{b}].
            String contentStr = JSON_ARRAY_START;
            out.write(contentStr.getBytes());
            for (int i = 0; i < logs.size(); i++) {
                out.write(logs.get(i).getContent().getBytes());
                if (i != logs.size() - 1) {
                    out.write(JSON_ARRAY_SPERATE.getBytes());
                }
            }
            out.write(JSON_ARRAY_END.getBytes());
            out.flush();
            // Closing here finishes the gzip data before getResponseCode sends the request and
            // waits for the reply.
            out.close();

            // Any status other than 200, including other 2xx codes, counts as failure, and the
            // rows are kept.
            int code = connection.getResponseCode();
            if (code != 200) {
                success = false;
                AppHelper.logD(TAG, "dclog upload failed" + connection.getResponseCode());
            } else {
                AppHelper.logD(TAG, "dclog upload ok:" + logs.size());
            }
        } catch (Exception e) {
            success = false;
            e.printStackTrace();
        } finally {
            // This also closes the stream when an exception hit before the earlier close. Errors
            // from closing are ignored, so they cannot change the result.
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return success;
    }
}
