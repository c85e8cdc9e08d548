package com.zenvarix.customer.ui;

import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.CustomerService;
import com.sydetro.customer.model.CustomerBean;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.customer.widget.NumberAddLay;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.RetrofitManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * Editing a CRM customer's contact, as the customer detail opens it: a blank name is refused on
 * the screen, a new name and mobile are saved and come back to the caller and in the customer list.
 * A retail shop's contact, edited from the shop's detail, is saved for that shop.
 */
@RunWith(RobolectricTestRunner.class)
public class EditContactTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void savedContactComesBackAndIsStored() throws Exception {
        StandInSession.login();
        CustomerBean customer = new CustomerBean();
        customer.customerNo = "C1004";
        customer.contactName = "Nok Jai";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditCustomerContactAct.class)
                .putExtra("contact_activity_type", 2)
                .putExtra("extra_customer_item", customer)
                .putExtra("shop_type_isfirst", false);
        EditCustomerContactAct screen = Robolectric.buildActivity(EditCustomerContactAct.class, intent).setup().get();
        EditText name = screen.findViewById(R.id.et_name);
        assertEquals("Nok Jai", name.getText().toString());

        name.setText("  ");
        screen.findViewById(R.id.tv_right).performClick();
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.please_input), ShadowToast.getTextOfLatestToast());

        name.setText("Nok Rak");
        ((NumberAddLay) screen.findViewById(R.id.numberaddLay)).getMobileFirstView().setText("13900004444");
        screen.findViewById(R.id.tv_right).performClick();
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        CustomerBean saved = shadowOf(screen).getResultIntent().getParcelableExtra("extra_customer_contact");
        assertEquals("Nok Rak", saved.contactName);
        assertEquals("13900004444", saved.getDefaultMobile());
        // The customer list the stand-in serves now holds the new contact name.
        BaseResult listed = RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class)
                .getAllCustomer(new HashMap<>()).execute().body();
        assertTrue(String.valueOf(listed.getData()).contains("Nok Rak"));
    }

    @Test
    public void aShopsContactIsSavedForThatShop() throws Exception {
        StandInSession.login();
        // The shop is one whose detail edits its contact itself (shop type 2); the save is recorded.
        StandInServer.Endpoint mobile = standIn.server().endpoint("api/mobile");
        List<String> savedFor = new CopyOnWriteArrayList<>();
        standIn.server().on("api/mobile", request -> {
            if ("editCustomerContact".equals(request.param("action"))) {
                savedFor.add(request.param("shop_code"));
                return StandInServer.ok(new JSONObject());
            }
            Object answer = mobile.handle(request);
            if ("getCustomerInfoNew".equals(request.param("action"))) {
                ((JSONObject) answer).getJSONObject("data").put("shop_type", 2);
            }
            return answer;
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerDetailAct.class)
                .putExtra("extra_shop_code", "S100001").putExtra("user_name", "ret100001");
        CustomerDetailAct detail = Robolectric.buildActivity(CustomerDetailAct.class, intent).setup().get();
        waitFor(() -> "Zhou Min".contentEquals(((TextView) detail.findViewById(R.id.tv_contact_name)).getText()));

        detail.findViewById(R.id.lay_contacts_manage).performClick();
        EditCustomerContactAct screen = Robolectric.buildActivity(EditCustomerContactAct.class,
                shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) screen.findViewById(R.id.et_name)).setText("Zhou Hua");
        screen.findViewById(R.id.tv_right).performClick();
        waitFor(screen::isFinishing);
        assertEquals(Collections.singletonList("S100001"), savedFor);
    }
}
