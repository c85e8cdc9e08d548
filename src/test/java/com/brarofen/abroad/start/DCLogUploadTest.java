package com.brarofen.abroad.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.db.SydeTroDBManager;
import com.zalterel.dblib.dclog.DCLogHelper;
import com.zalterel.dblib.dclog.DCLogUpWorker;
import com.zalterel.dblib.dclog.UploadDCLog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * The collected logs (DCLogHelper) go up with the DCLog worker to the log server, here the
 * stand-in, and leave the local queue.
 */
@RunWith(RobolectricTestRunner.class)
public class DCLogUploadTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void workerUploadsTheQueuedLogsAndEmptiesTheQueue() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Logs that earlier tests queued in the shared database are not this test's.
        SydeTroDBManager.getInstance().getDaoSession().getDCLogUploadDao().deleteAll();
        DCLogHelper.apiErrorLog("3", "app/login/v1");
        DCLogHelper.eventLog("login_click", "login");
        // As the start sets it: the log server of the selected host, without the trailing "/".
        UploadDCLog.LOG_URL = standIn.server().url().substring(0, standIn.server().url().length() - 1);
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.<String>emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, Executors.newSingleThreadExecutor(), null, null, null, null);

        ListenableWorker.Result result = new DCLogUpWorker(app, params).doWork();

        assertTrue(result instanceof ListenableWorker.Result.Success);
        assertEquals(2, standIn.server().data().logs.size());
        JSONObject first = standIn.server().data().logs.get(0);
        assertEquals("app/login/v1", first.getString("action"));
        assertEquals(0, SydeTroDBManager.getInstance().getDaoSession().getDCLogUploadDao().count());
    }
}
