package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.brarofen.abroad.start.StandInRule;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.dialog.LoadingDialog;
import com.zenvarix.network.ApiClient;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.resource5.StringIds;
import standin.server.StandInServer;

/**
 * A screen's request through BaseActivity.doNetRequest against the stand-in backend: the loading
 * dialog is shown while it runs and closed before the callback, and a refusal with an alert code
 * (five digits starting with 8) also puts the server's message in an OK-only dialog; a success
 * hands the answer's data on.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityRequestTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private String failCode;
    private String failMsg;
    private boolean done;
    private JSONObject received;

    @Before
    public void setUp() {
        ApiClient.reset();
    }

    private BaseActivity requestHomePage(StandInServer.Endpoint answer) throws InterruptedException {
        standIn.server().on("app/get-home-page-data", answer);
        // Not resumed: onResume calls Umeng's MobclickAgent, whose classes fail the JVM's verifier.
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).create().start().get();
        activity.doNetRequest(ApiClient.getInstance().getHomePageData("P001"), StringIds.loading,
                new OblatixCallBack.IRequestResponse<JSONObject>() {
                    @Override
                    public void onFail(String code, String message, JSONObject data) {
                        failCode = code;
                        failMsg = message;
                        done = true;
                    }

                    @Override
                    public void onSuccess(JSONObject data) {
                        received = data;
                        done = true;
                    }
                });
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        long end = System.currentTimeMillis() + 10000;
        while (!done && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer from the stand-in", done);
        return activity;
    }

    @Test
    public void alertCodeShowsTheServersMessageAfterTheLoadingDialogCloses() throws Exception {
        Dialog loading = null;
        requestHomePage(request -> StandInServer.fail("80012", "Your account is frozen"));
        assertEquals("80012", failCode);
        assertEquals("Your account is frozen", failMsg);
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest instanceof CommonTwoButtonDialog);
        assertTrue(latest.isShowing());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof LoadingDialog) {
                loading = dialog;
            }
        }
        assertFalse(loading.isShowing());
    }

    @Test
    public void aSuccessfulAnswersDataReachesTheCallback() throws Exception {
        JSONObject page = new JSONObject();
        page.put("title", "Home");
        requestHomePage(request -> StandInServer.ok(page));
        assertEquals("Home", received.getString("title"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void otherFailuresReachOnlyTheCallback() throws Exception {
        requestHomePage(request -> StandInServer.fail("-1", "busy"));
        assertEquals("-1", failCode);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
