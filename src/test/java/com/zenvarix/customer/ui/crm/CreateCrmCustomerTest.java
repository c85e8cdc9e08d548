package com.zenvarix.customer.ui.crm;

import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.CustomerService;
import com.sydetro.customer.model.CustomerBean;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.zenvarix.common.Address.AddressListFragment;
import com.zenvarix.customer.ui.AdjustLocationMapAct;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Creating a CRM customer from the list's add button (a person: name, mobile, region from the
 * address picker, address, the located pin confirmed on the adjust map) stores it at the backend,
 * opens its detail (which reminds that no business opportunity is in progress) and lists it; a
 * person customer's edit shows on its detail; editing a company customer keeps the change, while an
 * emptied contact or a mobile the backend refuses keeps the form open.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateCrmCustomerTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void aPersonCreatedFromTheListOpensOnItsDetailAndIsListed() throws Exception {
        Intent toDetail = createPerson();
        CrmCustomerDetailActivity detail = Robolectric.buildActivity(CrmCustomerDetailActivity.class, toDetail).setup().get();
        TextView contact = detail.findViewById(R.id.tv_customer_name);
        waitFor(() -> "Li Wei".contentEquals(contact.getText()));
        assertEquals("Li Wei", contact.getText().toString());
        View remind = detail.findViewById(R.id.smart_remind_view);
        waitFor(() -> hasText(remind, "No business opportunity in progress"));
        assertTrue(remind.getVisibility() == View.VISIBLE && hasText(remind, "No business opportunity in progress"));

        CustomerBean stored = customer(toDetail.getStringExtra("customerno"));
        assertEquals("Tianhe", stored.address.districtName);
        assertEquals(23.1291, Double.parseDouble(stored.location.latitude), 0.001);
        CrmCustomerListActivity again = Robolectric.buildActivity(CrmCustomerListActivity.class).setup().get();
        RecyclerView listed = again.indexableLayout.getRecyclerView();
        waitFor(() -> row(listed, "Li Wei") != null);
        assertNotNull(row(listed, "Li Wei"));
    }

    @Test
    public void anEditedPersonCustomerShowsItsNewNameOnItsDetail() throws Exception {
        String customerNo = createPerson().getStringExtra("customerno");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyPersonCustomerActivity.class)
                .putExtra("customer_data", customer(customerNo));
        ModifyPersonCustomerActivity form = Robolectric.buildActivity(ModifyPersonCustomerActivity.class, intent).setup().get();
        assertEquals("Li Wei", form.nameInput.getText().toString());
        assertEquals("13911112222", form.mobileInput.getText().toString());
        assertEquals("9 Shipai West Road", form.addressInput.getText().toString());

        form.nameInput.setText("");
        form.saveButton.performClick();
        assertEquals(form.getString(R.string.str_input_hint) + form.getString(R.string.customer_register_name), ShadowToast.getTextOfLatestToast());

        form.nameInput.setText("Li Na");
        form.femaleRadio.setChecked(true);
        form.saveButton.performClick();
        waitFor(form::isFinishing);
        CrmCustomerDetailActivity detail = Robolectric.buildActivity(CrmCustomerDetailActivity.class,
                new Intent(form, CrmCustomerDetailActivity.class).putExtra("customerno", customerNo)).setup().get();
        TextView contact = detail.findViewById(R.id.tv_customer_name);
        waitFor(() -> "Li Na".contentEquals(contact.getText()));
        assertEquals("Li Na", contact.getText().toString());
        CustomerBean stored = customer(customerNo);
        assertTrue(stored.isSexFemale());
        assertEquals("Shipai Street", stored.address.streetName);
        assertEquals(23.1291, Double.parseDouble(stored.location.latitude), 0.001);
    }

    /** Creates a person customer from the list's add button as the user does; answers the intent to its detail. */
    private Intent createPerson() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.setProperty("baidu.location", "23.1291,113.2644");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        CrmCustomerListActivity list = Robolectric.buildActivity(CrmCustomerListActivity.class).setup().get();
        RecyclerView rows = list.indexableLayout.getRecyclerView();
        waitFor(() -> rows.getAdapter().getItemCount() > 0);

        list.findViewById(R.id.iv_add).performClick();
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        row(choices, list.getString(R.string.customer_personal)).performClick();
        Intent toForm = shadowOf(list).getNextStartedActivity();
        assertEquals(CreatePersonCustomerActivity.class.getName(), toForm.getComponent().getClassName());
        CreatePersonCustomerActivity form = Robolectric.buildActivity(CreatePersonCustomerActivity.class, toForm).setup().get();
        // The adjust link shows from the start; the located pin it adjusts comes with the fix.
        waitFor(() -> form.location != null);

        form.nameInput.setText("Li Wei");
        form.mobileInput.setText("13911112222");
        form.cityText.performClick();
        pickArea(form, "Guangdong");
        pickArea(form, "Guangzhou");
        pickArea(form, "Tianhe");
        pickArea(form, "Shipai Street");
        assertEquals("Guangdong Guangzhou Tianhe Shipai Street".replace(" ", ""), form.cityText.getText().toString().replace(" ", ""));
        form.addressInput.setText("9 Shipai West Road");

        form.findViewById(R.id.tv_adjust_location).performClick();
        ShadowActivity.IntentForResult toMap = shadowOf(form).getNextStartedActivityForResult();
        AdjustLocationMapAct map = Robolectric.buildActivity(AdjustLocationMapAct.class, toMap.intent).setup().get();
        map.findViewById(R.id.tv_right).performClick();
        shadowOf(form).receiveResult(toMap.intent, Activity.RESULT_OK, shadowOf(map).getResultIntent());

        form.saveButton.performClick();
        waitFor(form::isFinishing);
        Intent toDetail = shadowOf(form).getNextStartedActivity();
        assertNotNull(toDetail);
        return toDetail;
    }

    @Test
    public void anEditedCompanyCustomerKeepsItsNewContact() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyCompanyCustomerActivity.class)
                .putExtra("customer_data", customer("C1004"));
        ModifyCompanyCustomerActivity form = Robolectric.buildActivity(ModifyCompanyCustomerActivity.class, intent).setup().get();
        assertEquals("Siam Hotel Group", form.tvCompanyName.getText().toString());
        assertEquals("13800004444", form.edtContactMobile.getText().toString());

        form.edtContactName.setText("");
        form.btnSave.performClick();
        assertEquals(form.getString(R.string.str_input_hint) + form.getString(R.string.crm_contact_man), ShadowToast.getTextOfLatestToast());

        form.edtContactName.setText("Chai Mongkol");
        form.edtContactMobile.setText("1380000");
        form.btnSave.performClick();
        waitFor(() -> "Enter an 11-digit mobile number(-1)".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());

        form.edtContactMobile.setText("13800005555");
        form.btnSave.performClick();
        waitFor(form::isFinishing);
        assertTrue(form.isFinishing());
        CustomerBean stored = customer("C1004");
        assertEquals("Chai Mongkol", stored.contactName);
        assertEquals("13800005555", stored.getDefaultMobile());
        assertEquals("88 Tianhe Road", stored.address.address);
    }

    /** The customer as the backend answers it to the detail screen. */
    private static CustomerBean customer(String customerNo) throws Exception {
        Object data = RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class)
                .getCustomerDetail(customerNo).execute().body().getData();
        return JSON.parseObject(JSON.toJSONString(data), CustomerBean.class);
    }

    /** Taps the named row on the address picker's page that lists it (the retail shop forms use it too). */
    public static void pickArea(FragmentActivity form, String name) throws InterruptedException {
        View[] found = {null};
        waitFor(() -> {
            Fragment picker = form.getSupportFragmentManager().findFragmentByTag("fragment_tag");
            for (Fragment page : picker == null ? java.util.Collections.<Fragment>emptyList() : picker.getChildFragmentManager().getFragments()) {
                if (page instanceof AddressListFragment && page.getView() != null
                        && (found[0] = row(page.getView().findViewById(R.id.recyclerView), name)) != null) {
                    return true;
                }
            }
            return false;
        });
        found[0].performClick();
        waitFor(() -> true);
    }

    public static View row(RecyclerView rows, String text) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (hasText(row, text)) {
                return row;
            }
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
