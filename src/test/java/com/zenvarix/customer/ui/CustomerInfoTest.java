package com.zenvarix.customer.ui;

import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brivirel.networkconfig.host.EnvironmentCnf;
import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.util.MultPartUtil;
import com.zenvarix.api.SettleInApi;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.baselib.support.ReqHashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * A customer's information screen: it shows the customer, its information row opens the detail
 * with the location on a map, and the detail's edit form refuses an empty street, saves the new
 * street and the detail shows it when it comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerInfoTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void editsTheCustomerFromItsDetail() throws Exception {
        StandInSession.login();
        String code = save();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DorleRexInfoAct.start(host, code, 0);
        DorleRexInfoAct info = Robolectric.buildActivity(DorleRexInfoAct.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TextView company = info.findViewById(R.id.tv_company_name);
        waitFor(() -> "Lotus Trading".contentEquals(company.getText()));
        assertEquals("Somchai Wong", ((TextView) info.findViewById(R.id.tv_contact_name)).getText().toString());

        info.findViewById(R.id.lay_info).performClick();
        ActivityController<DorleRexInfoDetailAct> detailController = Robolectric.buildActivity(DorleRexInfoDetailAct.class,
                shadowOf(info).getNextStartedActivity()).setup();
        DorleRexInfoDetailAct detail = detailController.get();
        assertEquals("Sukhumvit 21", ((TextView) detail.findViewById(R.id.tv_input_street)).getText().toString());
        assertTrue(((ViewGroup) detail.findViewById(R.id.lay_map_container)).getChildCount() > 0);

        detail.findViewById(R.id.tv_right).performClick();
        AbroadAddCustomDetailAct form = Robolectric.buildActivity(AbroadAddCustomDetailAct.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        EditText street = form.findViewById(R.id.edt_street);
        assertEquals("Sukhumvit 21", street.getText().toString());
        street.setText("");
        form.findViewById(R.id.tv_right).performClick();
        assertFalse(form.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("Street"));

        street.setText("Silom 5");
        form.findViewById(R.id.tv_right).performClick();
        waitFor(form::isFinishing);
        assertTrue(form.isFinishing());

        detailController.pause().resume();
        TextView shownStreet = detail.findViewById(R.id.tv_input_street);
        waitFor(() -> "Silom 5".contentEquals(shownStreet.getText()));
        assertEquals("Silom 5", shownStreet.getText().toString());
    }

    /** Saves a new customer as the create form sends it and returns its code. */
    private static String save() throws InterruptedException {
        Map<String, String> form = new ReqHashMap<>();
        form.put("partner_name", "Lotus Trading");
        form.put("partner_customer_name", "Somchai Wong");
        form.put("mobile", "66812345678");
        form.put("country_name", "Thailand");
        form.put("city_name", "Bangkok");
        form.put("street_name", "Sukhumvit 21");
        form.put("latitude", "13.74");
        form.put("longitude", "100.56");
        String[] code = {null};
        FileUploadManager.createServiceWithTokenCheck(EnvironmentCnf.getInstance().getServerHost(), SettleInApi.class)
                .saveCustomer(MultPartUtil.getParts(form, null)).enqueue(new OblatixCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        code[0] = result.getString("partner_code");
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg, JSONObject result) {
                        code[0] = "";
                    }
                });
        waitFor(() -> code[0] != null);
        assertFalse(code[0].isEmpty());
        return code[0];
    }
}
