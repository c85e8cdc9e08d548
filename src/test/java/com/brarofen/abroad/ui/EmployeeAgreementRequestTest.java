package com.brarofen.abroad.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.brarofen.abroad.start.LauncherLoginTest;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.login.NorvoDexAct;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.network.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.session.SessionManager;
import retrofit2.Call;

/**
 * The employee agreement, offered to an area manager only: the area manager logged in from the
 * launcher meets the signing screen the home page opens, and signs it there; it is then no longer
 * offered. A partner isn't offered it, and the signing screen closes for other users; an empty
 * page address is refused, and the screen opened without one shows the invalid-link toast.
 */
@RunWith(RobolectricTestRunner.class)
public class EmployeeAgreementRequestTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private JSONObject data;
    private String failCode;
    private boolean done;

    @Before
    public void noSession() {
        LauncherLoginTest.firstStart();
    }

    @After
    public void dropSession() {
        SessionManager.getInstance().clearUserData();
    }

    private void call(Call<BaseResult> request) throws InterruptedException {
        data = null;
        failCode = null;
        done = false;
        request.enqueue(new OblatixCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                data = result;
                done = true;
            }

            @Override
            public void onFail(String code, String errorMsg, JSONObject result) {
                failCode = code;
                done = true;
            }
        });
        StandInSession.waitFor(() -> done);
        assertTrue("no answer from the stand-in", done);
    }

    @Test
    public void theAreaManagerSignsTheAgreementTheHomePageOpens() throws Exception {
        NorvoDexAct login = LauncherLoginTest.openLoginFromLauncher();
        LauncherLoginTest.submit(login, "niran@example.com", "niran1234");
        Intent toMain = LauncherLoginTest.waitForStart();
        Robolectric.buildActivity(AbroadMainAct.class, toMain).create().start();

        Intent toAgreement = LauncherLoginTest.waitForStart();
        assertEquals(AgreementSigningAct.class.getName(), toAgreement.getComponent().getClassName());
        AgreementSigningAct signing = Robolectric.buildActivity(AgreementSigningAct.class, toAgreement).setup().get();
        assertFalse("the signing screen closed for the area manager", signing.isFinishing());
        String url = toAgreement.getStringExtra("intent_h5_url");
        assertEquals(url, shadowOf((WebView) signing.findViewById(com.brarofen.abroad.R.id.oblatix_webview)).getLastLoadedUrl());

        signing.findViewById(com.brarofen.abroad.R.id.btn_join).performClick();
        StandInSession.waitFor(signing::isFinishing);
        assertTrue(signing.isFinishing());
        call(ApiClient.getService().getHomePageDataV5());
        assertTrue(data.getJSONObject("employee_agreement").getBooleanValue("is_accept"));
        call(ApiClient.getService().acceptEmployeeAgreement(""));
        assertEquals("1", failCode);
    }

    @Test
    public void aPartnerIsNotOfferedTheAgreementAndTheSigningScreenClosesForOtherUsers() throws Exception {
        StandInSession.login();
        call(ApiClient.getService().getHomePageDataV5());
        assertNull(data.getJSONObject("employee_agreement"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgreementSigningAct.class)
                .putExtra("intent_h5_url", "https://127.0.0.1/agreement/employee.html");
        AgreementSigningAct act = Robolectric.buildActivity(AgreementSigningAct.class, intent).setup().get();
        assertTrue(act.isFinishing());

        AgreementSigningAct empty = Robolectric.buildActivity(AgreementSigningAct.class,
                new Intent(RuntimeEnvironment.getApplication(), AgreementSigningAct.class)).setup().get();
        assertTrue(empty.isFinishing());
        assertEquals(empty.getString(com.brarofen.abroad.R.string.str_invalid_link), ShadowToast.getTextOfLatestToast());
    }
}
