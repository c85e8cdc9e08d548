package com.sydetro.detector.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.zalterel.dblib.sp.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The crash handler the Application installs: repeated crashes at start open the feedback
 * screen, whose report reaches the backend as a mail.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashFeedbackTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    @After
    public void clearStartupCrashes() {
        SpUtil.remove("sp_start_cash0");
        SpUtil.remove("sp_start_cash_feedback_tag0");
    }

    private Intent crash() {
        Application app = RuntimeEnvironment.getApplication();
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void thirdStartupCrashOpensFeedbackWhichReachesTheServer() throws Exception {
        SpUtil.putInt("sp_start_cash0", 2);
        Intent next = crash();
        assertNotNull("no feedback screen", next);
        assertEquals(CrashFeedBackAct.class.getName(), next.getComponent().getClassName());

        CrashFeedBackAct act = Robolectric.buildActivity(CrashFeedBackAct.class, next).setup().get();
        ((EditText) act.findViewById(R.id.edt_tel)).setText("0812345678");
        act.findViewById(R.id.tv_submit).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (standIn.server().data().mails.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, standIn.server().data().mails.size());
        JSONObject mail = standIn.server().data().mails.get(0);
        assertTrue(mail.getString("text"), mail.getString("text").contains("0812345678"));
        // Once the feedback screen has been shown, later startup crashes don't open it again.
        assertTrue(SpUtil.getBoolean("sp_start_cash_feedback_tag0", false));
    }
}
