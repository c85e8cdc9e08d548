package com.zenvarix.dorlerex.ui;

import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.network.ApiClient;

import app.ui.dialog.AdministratorDialog;
import dorlerex.CustomerTabTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A customer's home page, opened as a row of the customer list opens it: it shows the customer,
 * and setting its platform admin asks for an account (an unknown one is refused in the dialog),
 * confirms the account found and then shows it as the customer's admin; the sales staff bound to
 * the customer are counted on the page and listed by its row.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerHomePageTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void setsThePlatformAdminOfTheCustomer() throws Exception {
        StandInSession.login();
        String code = CustomerTabTest.create("Acme Trading", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerHomePageAct.class).putExtra("partner_code", code);
        CustomerHomePageAct home = Robolectric.buildActivity(CustomerHomePageAct.class, intent).setup().get();
        TextView name = home.findViewById(R.id.tv_name);
        waitFor(() -> "Acme Trading".contentEquals(name.getText()));
        assertEquals("Acme Trading", name.getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.lay_set_admin).getVisibility());

        home.findViewById(R.id.tv_set_admin).performClick();
        AdministratorDialog dialog = admin(home);
        ((EditText) dialog.getView().findViewById(R.id.et_pnr_username)).setText("nobody");
        dialog.getView().findViewById(R.id.tv_commit).performClick();
        TextView error = admin(home).getView().findViewById(R.id.tv_error_hint);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("No such account", error.getText().toString());

        ((EditText) admin(home).getView().findViewById(R.id.et_pnr_username)).setText("lena");
        admin(home).getView().findViewById(R.id.tv_commit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonTwoButtonDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.tv_dialog_body)).getText().toString().contains("lena@example.com"));
        confirm.findViewById(R.id.tv_ok).performClick();

        View adminRow = home.findViewById(R.id.ll_admin_info);
        waitFor(() -> adminRow.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, adminRow.getVisibility());
        assertEquals("lena", ((TextView) home.findViewById(R.id.tv_pnr_username)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.lay_set_admin).getVisibility());
    }

    @Test
    public void showsTheBoundSellersAndTheirList() throws Exception {
        StandInSession.login();
        String code = CustomerTabTest.create("Acme Trading", "1");
        bind(code, "sales01");
        bind(code, "sales02");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerHomePageAct.class).putExtra("partner_code", code);
        CustomerHomePageAct home = Robolectric.buildActivity(CustomerHomePageAct.class, intent).setup().get();
        TextView sellers = home.findViewById(R.id.tv_associated_sale_num);
        waitFor(() -> "2".contentEquals(sellers.getText()));
        assertEquals("2", sellers.getText().toString());

        home.findViewById(R.id.ll_associated_sale).performClick();
        CustomerSalesListAct list = Robolectric.buildActivity(CustomerSalesListAct.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_sales_info);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals("Somchai Wong", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Anong Dee", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
    }

    /** Binds a seller to the customer as the sales list's add does. */
    private static void bind(String partnerCode, String seller) throws InterruptedException {
        boolean[] done = {false};
        ApiClient.getService().bindOneSeller(partnerCode, seller).enqueue(new OblatixCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                done[0] = true;
            }

            @Override
            public void onFail(String errorCode, String errorMsg, JSONObject result) {
            }
        });
        waitFor(() -> done[0]);
        assertTrue(done[0]);
    }

    private static AdministratorDialog admin(CustomerHomePageAct home) throws InterruptedException {
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("AdministratorDialog") != null);
        return (AdministratorDialog) home.getSupportFragmentManager().findFragmentByTag("AdministratorDialog");
    }
}
