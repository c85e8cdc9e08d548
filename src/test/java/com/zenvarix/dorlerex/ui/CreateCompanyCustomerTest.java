package com.zenvarix.dorlerex.ui;

import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.AbroadMainAct;
import com.brarofen.abroad.ui.ScreenViews;
import com.brarofen.abroad.ui.settled.SettleInTest;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.CommonTwoButtonDialog;

import dorlerex.CustomerTabTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Creating a company customer from the customer tab's add button: the form takes its identity tag
 * from the backend, refuses a missing company name, offers the provinces of the picked country and
 * the cities of the picked province, asks before it names an e-mail account no one has, and the created
 * customer shows in the customer list.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateCompanyCustomerTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void theCreatedCustomerShowsInTheList() throws Exception {
        StandInSession.login();
        // The account's map choice (SelectMapTypeAct) is Baidu: Google's map needs Play services.
        SpUtil.putBoolean("sp_is_use_google_map" + SessionManager.getInstance().getUserId(), false);
        AbroadMainAct main = Robolectric.buildActivity(AbroadMainAct.class).setup().get();
        main.findViewById(R.id.lay_customer).performClick();
        waitFor(() -> main.findViewById(R.id.tv_seat) != null);
        main.findViewById(R.id.tv_seat).performClick();
        AbroadCreateCompanyCustomerAct form = Robolectric.buildActivity(AbroadCreateCompanyCustomerAct.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> form.entryStatusInput.getInputText().length() > 0);
        assertEquals("Key customer", form.entryStatusInput.getInputText().toString());

        form.submitButton.performClick();
        assertFalse(form.isFinishing());
        assertEquals(form.getString(R.string.please_input) + "company name", ShadowToast.getTextOfLatestToast());

        form.nameInput.setInput("Lotus Trading");
        SettleInTest.choose(form, R.id.v_country, "Thailand");
        SettleInTest.choose(form, R.id.v_province, "Bangkok");
        SettleInTest.choose(form, R.id.v_city, "Bang Rak");
        form.addressInput.setInput("12 Silom Rd");
        form.contactPhoneInput.setInput("021234567");
        // An e-mail no account has asks first; one the backend knows creates the customer at once.
        form.accountInput.setInput("nobody@example.com");
        ScreenViews.tap(form.submitButton);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonTwoButtonDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("nobody@example.com is not registered yet. Continue?",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_body)).getText().toString());
        ScreenViews.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertFalse(form.isFinishing());
        form.accountInput.setInput("lena@example.com");
        ScreenViews.tap(form.submitButton);
        waitFor(form::isFinishing);
        assertTrue(form.isFinishing());

        // The form's event reloads the list.
        RecyclerView list = ((me.yokeyword.indexablerv.IndexableLayout) main.findViewById(R.id.lay_indexable)).getRecyclerView();
        waitFor(() -> CustomerTabTest.names(list).contains("Lotus Trading"));
        assertTrue(CustomerTabTest.names(list).contains("Lotus Trading"));
    }
}
