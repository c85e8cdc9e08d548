package com.brarofen.abroad.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.alibaba.fastjson.JSONObject;
import com.brarofen.abroad.ui.WelcomeAct;
import com.brarofen.abroad.ui.login.NorvoDexAct;
import com.zalterel.dblib.db.SydeTroDBManager;
import com.zalterel.dblib.dclog.DCLogHelper;
import com.zalterel.dblib.dclog.DCLogUpWorker;
import com.zalterel.dblib.dclog.UploadDCLog;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.app.workreport.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * The collected logs (DCLogHelper): when the app leaves the foreground after a login, they are
 * handed to the DCLog worker for the log server the init info names, here the stand-in; the worker
 * uploads them and empties the local queue.
 */
@RunWith(RobolectricTestRunner.class)
public class DCLogUploadTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void theLogsGoUpWhenTheAppLeavesTheForeground() throws Exception {
        LauncherLoginTest.firstStart();
        // A first install: no upload yet today, no logs queued by earlier tests in the shared database.
        SpUtil.remove("sp_dclog_upload_time");
        SydeTroDBManager.getInstance().getDaoSession().getDCLogUploadDao().deleteAll();
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<WelcomeAct> welcome = Robolectric.buildActivity(WelcomeAct.class).setup();
        ActivityController<NorvoDexAct> login = Robolectric.buildActivity(NorvoDexAct.class,
                shadowOf(app).getNextStartedActivity()).setup();
        LauncherLoginTest.submit(login.get(), "demo@example.com", "demo1234");
        Intent toMain = LauncherLoginTest.waitForStart();
        StandInSession.waitFor(() -> com.zenvarix.basic.SessionManager.getInstance().getInitInfo().logReportUrl != null);
        DCLogHelper.apiErrorLog("3", "app/login/v1");
        DCLogHelper.eventLog("login_click", "login");
        DCLogHelper.eventLog("main_open", toMain.getComponent().getShortClassName());

        // Every screen stops: the process lifecycle reports the background after its delay.
        welcome.pause().stop();
        login.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String server = standIn.server().url();
        assertEquals(server.substring(0, server.length() - 1), UploadDCLog.LOG_URL);

        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag(DCLogUpWorker.class.getName()).get().size());
        // The worker the upload enqueued, run as WorkManager runs it.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.<String>emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, Executors.newSingleThreadExecutor(), null, null, null, null);
        ListenableWorker.Result result = new DCLogUpWorker(app, params).doWork();

        assertTrue(result instanceof ListenableWorker.Result.Success);
        assertEquals(3, standIn.server().data().logs.size());
        JSONObject first = standIn.server().data().logs.get(0);
        assertEquals("app/login/v1", first.getString("action"));
        assertEquals(0, SydeTroDBManager.getInstance().getDaoSession().getDCLogUploadDao().count());
    }
}
