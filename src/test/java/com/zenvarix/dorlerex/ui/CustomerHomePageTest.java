package com.zenvarix.dorlerex.ui;

import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.dialog.CommonTwoButtonDialog;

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
 * confirms the account found and then shows it as the customer's admin.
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

    private static AdministratorDialog admin(CustomerHomePageAct home) throws InterruptedException {
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("AdministratorDialog") != null);
        return (AdministratorDialog) home.getSupportFragmentManager().findFragmentByTag("AdministratorDialog");
    }
}
