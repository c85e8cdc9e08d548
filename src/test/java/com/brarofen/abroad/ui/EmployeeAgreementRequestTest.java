package com.brarofen.abroad.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.brarofen.abroad.start.StandInRule;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.network.ApiClient;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;

/**
 * The employee agreement the home page offers: accepted through the app's own network stack, it
 * is no longer offered; an empty page address is refused. The signing screen the home page opens
 * with that address stays only for an area manager; an empty address shows the invalid-link toast.
 */
@RunWith(RobolectricTestRunner.class)
public class EmployeeAgreementRequestTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private JSONObject data;
    private String failCode;
    private boolean done;

    @Before
    public void setUp() throws Exception {
        ApiClient.reset();
        call(ApiClient.getInstance().loginV1("0812345678", "demo1234", null, 0));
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
        long end = System.currentTimeMillis() + 10000;
        while (!done && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer from the stand-in", done);
    }

    @Test
    public void acceptedAgreementIsNoLongerOfferedAndAnEmptyAddressIsRefused() throws Exception {
        call(ApiClient.getService().getHomePageDataV5());
        JSONObject agreement = data.getJSONObject("employee_agreement");
        assertFalse(agreement.getBooleanValue("is_accept"));

        call(ApiClient.getService().acceptEmployeeAgreement(""));
        assertEquals("1", failCode);

        call(ApiClient.getService().acceptEmployeeAgreement(agreement.getString("view_url")));
        assertEquals(null, failCode);
        call(ApiClient.getService().getHomePageDataV5());
        assertTrue(data.getJSONObject("employee_agreement").getBooleanValue("is_accept"));
    }

    @Test
    public void signingScreenLoadsTheAgreementClosesForOtherUsersAndRefusesAnEmptyAddress() throws Exception {
        call(ApiClient.getService().getHomePageDataV5());
        String url = data.getJSONObject("employee_agreement").getString("view_url");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgreementSigningAct.class)
                .putExtra("intent_h5_url", url);
        AgreementSigningAct act = Robolectric.buildActivity(AgreementSigningAct.class, intent).setup().get();
        assertEquals(url, shadowOf((WebView) act.findViewById(com.brarofen.abroad.R.id.oblatix_webview)).getLastLoadedUrl());
        assertTrue(act.isFinishing());

        AgreementSigningAct empty = Robolectric.buildActivity(AgreementSigningAct.class,
                new Intent(RuntimeEnvironment.getApplication(), AgreementSigningAct.class)).setup().get();
        assertTrue(empty.isFinishing());
        assertEquals(empty.getString(com.brarofen.abroad.R.string.str_invalid_link), ShadowToast.getTextOfLatestToast());
    }
}
