package com.zenvarix.customer.ui.contracts;

import static com.brarofen.abroad.ui.ScreenViews.find;
import static com.brarofen.abroad.ui.ScreenViews.laidOut;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.CustomerService;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.uicomp.form.abroad.MultiLineInputComponentView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Refusing a tripartite agreement from the signer's detail: the reason is required, and a refused
 * agreement can't be refused again.
 */
@RunWith(RobolectricTestRunner.class)
public class RefuseAgreementTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void anAgreementIsRefusedOnlyWithAReason() throws Exception {
        StandInSession.login();
        String contractNo = createAgreement();

        RejectCommonActivity empty = open(contractNo);
        empty.findViewById(R.id.btn_reject).performClick();
        StandInSession.waitFor(() -> false);
        assertFalse(empty.isFinishing());

        RejectCommonActivity refuse = fromDetail(contractNo);
        ((MultiLineInputComponentView) refuse.findViewById(R.id.edt_input)).setInput("The target is too high");
        refuse.findViewById(R.id.btn_reject).performClick();
        StandInSession.waitFor(refuse::isFinishing);
        assertTrue(refuse.isFinishing());

        RejectCommonActivity again = open(contractNo);
        ((MultiLineInputComponentView) again.findViewById(R.id.edt_input)).setInput("Once more");
        again.findViewById(R.id.btn_reject).performClick();
        StandInSession.waitFor(() -> false);
        assertFalse(again.isFinishing());
    }

    /** An agreement waiting for the demo account's signature, made through the app's own service. */
    static String createAgreement() throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("templateNo", "T-tripartite");
        form.put("contractYear", "2026");
        form.put("signerUsername", "demo");
        BaseResult result = RetrofitManager.getInstance()
                .createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class)
                .contractCreate(form).execute().body();
        return JSON.parseObject(JSON.toJSONString(result.getData()), JSONObject.class).getString("contractNo");
    }

    /** The refusal screen as the signer's detail opens it, from its Refuse. */
    private static RejectCommonActivity fromDetail(String contractNo) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubContractDetailActivity.class)
                .putExtra("contractNo", contractNo);
        SubContractDetailActivity detail = Robolectric.buildActivity(SubContractDetailActivity.class, intent).setup().get();
        View shown = detail.getWindow().getDecorView();
        StandInSession.waitFor(() -> find(laidOut(shown), "Refuse") != null);
        find(shown, "Refuse").performClick();
        return Robolectric.buildActivity(RejectCommonActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    private static RejectCommonActivity open(String contractNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RejectCommonActivity.class)
                .putExtra("contractNo", contractNo);
        return Robolectric.buildActivity(RejectCommonActivity.class, intent).setup().get();
    }
}
