package com.zenvarix.customer.ui.abroadsub;

import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.zenvarix.app.workreport.StandInSession;
import com.zalterel.dblib.dao.Customer;
import com.zalterel.dblib.db.DBManager;
import com.zenvarix.customer.ui.CustomerSearchAct;
import com.zenvarix.customer.ui.DorleRexInfoAct;
import com.zenvarix.dialog.ParamsSelectDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A partner's sub-partners: the retail-shop search opens the partner's customer info, whose
 * sub-partner entry opens its list; the list starts empty, the create form refuses a missing company
 * name, and a sub-partner created with its country (from the account's countries) and level is
 * listed under its partner; its row opens its detail, where an edit is shown at once and stored.
 */
@RunWith(RobolectricTestRunner.class)
public class SubPartnerTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private static boolean listShows(RecyclerView list, String text) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return rowNamed(list, text) != null;
    }

    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void createdSubPartnerIsListedUnderItsPartner() throws Exception {
        StandInSession.login();
        // The retail shops stored on the device (nothing in this version stores them, so the test
        // does): the search finds the partner and opens its customer info.
        Customer shop = new Customer();
        shop.setShop_code("P100");
        shop.setShop_name("Bangkok Home Store");
        shop.setContacts_name("Somsak Chai");
        shop.setIs_complete(1);
        DBManager.getInstance().getDaoSession().getCustomerDao().insert(shop);
        CustomerSearchAct search = Robolectric.buildActivity(CustomerSearchAct.class).setup().get();
        search.onSearch("BANGKOK");
        ListView results = search.findViewById(R.id.listview_searchresult);
        assertEquals(1, results.getAdapter().getCount());
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        DorleRexInfoAct info = Robolectric.buildActivity(DorleRexInfoAct.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        TextView company = info.findViewById(R.id.tv_company_name);
        waitFor(() -> "Bangkok Home Store".contentEquals(company.getText()));
        assertEquals("Somsak Chai", ((TextView) info.findViewById(R.id.tv_contact_name)).getText().toString());

        // The sub-partner entry shows for shop type 4 only, which no stand-in account has; its
        // handler opens the list of the partner shown.
        info.findViewById(R.id.lay_item_sub).performClick();
        ActivityController<AbroadSubCustomerListActivity> listController = Robolectric.buildActivity(
                AbroadSubCustomerListActivity.class, shadowOf(info).getNextStartedActivity()).setup();
        AbroadSubCustomerListActivity listScreen = listController.get();
        View empty = listScreen.findViewById(R.id.tv_empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());

        listScreen.findViewById(R.id.tv_right).performClick();
        AbroadSubCreateActivity form = Robolectric.buildActivity(AbroadSubCreateActivity.class,
                shadowOf(listScreen).getNextStartedActivity()).setup().get();

        // Without a company name nothing is sent: the form stays open and asks for the name.
        form.findViewById(R.id.btn_submit).performClick();
        assertFalse(form.isFinishing());
        assertEquals(form.getString(R.string.tip_input_company_name), ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.edt_company_name)).setText("Lotus Trading");
        // The country picker lists the account's countries.
        form.findViewById(R.id.tv_country).performClick();
        Intent toCountry = shadowOf(form).getNextStartedActivityForResult().intent;
        CountrySelectActivity countries = Robolectric.buildActivity(CountrySelectActivity.class, toCountry).setup().get();
        RecyclerView countryRows = countries.findViewById(R.id.recycler_view);
        waitFor(() -> countryRows.getAdapter().getItemCount() == 6);
        countryRows.measure(0, 0);
        countryRows.layout(0, 0, 1080, 1920);
        countryRows.getChildAt(0).performClick();
        shadowOf(form).receiveResult(toCountry, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        assertEquals("Thailand", ((TextView) form.findViewById(R.id.tv_country)).getText().toString());

        form.findViewById(R.id.tv_customer_level).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ParamsSelectDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog levels = ShadowDialog.getLatestDialog();
        ListView levelList = listIn(levels.getWindow().getDecorView());
        assertEquals(2, levelList.getAdapter().getCount());
        levelList.performItemClick(null, 0, 0);
        assertEquals("Key account", ((TextView) form.findViewById(R.id.tv_customer_level)).getText().toString());

        ((EditText) form.findViewById(R.id.edt_company_city)).setText("Bangkok");
        ((EditText) form.findViewById(R.id.edt_override_city)).setText("Bangkok, Chiang Mai");
        ((EditText) form.findViewById(R.id.edt_main_business)).setText("Water purifiers");
        form.findViewById(R.id.btn_submit).performClick();
        waitFor(form::isFinishing);
        assertTrue(form.isFinishing());

        // The list reloads when it comes back to the front.
        listController.pause().resume();
        RecyclerView list = ((me.yokeyword.indexablerv.IndexableLayout) listScreen.findViewById(R.id.abroad_customer_lay)).getRecyclerView();
        waitFor(() -> listShows(list, "Lotus Trading"));
        assertTrue(listShows(list, "Lotus Trading"));
        assertEquals(View.GONE, empty.getVisibility());

        // Its row opens the detail, whose edit changes the headquarters city.
        rowNamed(list, "Lotus Trading").performClick();
        AbroadSubDetailActivity detail = Robolectric.buildActivity(AbroadSubDetailActivity.class,
                shadowOf(listScreen).getNextStartedActivity()).setup().get();
        TextView city = detail.findViewById(R.id.tv_company_city);
        waitFor(() -> "Bangkok".contentEquals(city.getText()));
        assertEquals("Thailand", ((TextView) detail.findViewById(R.id.tv_country)).getText().toString());
        assertEquals("Key account", ((TextView) detail.findViewById(R.id.tv_customer_level)).getText().toString());
        detail.findViewById(R.id.tv_right).performClick();
        AbroadSubCreateActivity edit = Robolectric.buildActivity(AbroadSubCreateActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("Lotus Trading", ((EditText) edit.findViewById(R.id.edt_company_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.edt_company_city)).setText("Chiang Mai");
        edit.findViewById(R.id.tv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor(edit::isFinishing);
        assertTrue(edit.isFinishing());
        assertEquals("Chiang Mai", city.getText().toString());

        // Opened again, the detail reads the stored change.
        AbroadSubDetailActivity reopened = Robolectric.buildActivity(AbroadSubDetailActivity.class,
                detail.getIntent()).setup().get();
        TextView storedCity = reopened.findViewById(R.id.tv_company_city);
        waitFor(() -> "Chiang Mai".contentEquals(storedCity.getText()));
        assertEquals("Chiang Mai", storedCity.getText().toString());
    }

    private static View rowNamed(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && text.contentEquals(name.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
