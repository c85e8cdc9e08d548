package app.invoice;

import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brarofen.abroad.start.StandInRule;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.EnterpriseVipNetService;
import com.zenvarix.app.workreport.model.EnterpriseCustomerInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.res5.StringIds;

/**
 * Adding a customer's regular invoice: the title and phone are required and a mail must look like
 * one, each checked before any request; leaving with edits asks first; a filled form is saved by
 * the backend and listed back.
 */
@RunWith(RobolectricTestRunner.class)
public class AddRegularInvoiceTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void aCheckedFormIsSavedAndListedBack() throws Exception {
        EnterpriseCustomerInfo customer = new EnterpriseCustomerInfo();
        customer.enterpriseId = "E100";
        Bundle args = new Bundle();
        args.putParcelable("regular_invoice", customer);
        AddRegularInvoiceFragment fragment = new AddRegularInvoiceFragment();
        fragment.setArguments(args);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        fragment.telEdit.setText("0812345678");
        fragment.emailEdit.setText("not-a-mail");
        assertTrue(fragment.edited);
        fragment.getView().findViewById(app.res5.ViewIds.tv_right).performClick();
        assertEquals(activity.getString(StringIds.str_input_invoice_head), ShadowToast.getTextOfLatestToast());
        assertTrue(fragment.headEdit.hasFocus());

        fragment.headEdit.setText("Acme Trading Ltd");
        fragment.getView().findViewById(app.res5.ViewIds.tv_right).performClick();
        assertEquals(activity.getString(StringIds.workreport_str_input_email), ShadowToast.getTextOfLatestToast());

        fragment.getView().findViewById(app.res5.ViewIds.tv_left).performClick();
        android.app.Dialog exit = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertFalse(activity.isFinishing());
        exit.dismiss();

        fragment.emailEdit.setText("billing@acme.test");
        fragment.taxEdit.setText("91350200MA0000001A");
        fragment.getView().findViewById(app.res5.ViewIds.tv_right).performClick();
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(StringIds.str_common_committed), ShadowToast.getTextOfLatestToast());

        BaseResult listed = RetrofitManager.getInstance()
                .createService(ServerUrlConfig.getMallGatewayUrl(), EnterpriseVipNetService.class)
                .queryInvoiceInfo("E100").execute().body();
        JSONArray invoices = ((JSONObject) listed.getData()).getJSONArray("invoiceInfoResList");
        assertEquals(1, invoices.size());
        JSONObject invoice = invoices.getJSONObject(0);
        assertEquals("0", invoice.getString("invoiceType"));
        assertEquals("Acme Trading Ltd", invoice.getString("title"));
        assertEquals("billing@acme.test", invoice.getString("notifyMail"));
        assertFalse(invoice.getString("invoiceId").isEmpty());
    }

    @Test
    public void editsMadeBeforeLeavingStillAskOnBack() {
        Bundle args = new Bundle();
        args.putParcelable("regular_invoice", new EnterpriseCustomerInfo());
        AddRegularInvoiceFragment fragment = new AddRegularInvoiceFragment();
        fragment.setArguments(args);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        fragment.headEdit.setText("Acme Trading Ltd");
        controller.pause().stop().restart().start().resume();
        fragment.getView().findViewById(app.res5.ViewIds.tv_left).performClick();
        assertFalse(controller.get().isFinishing());
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anEmojiTypedInsideTheTitleLeavesTheRestOfIt() throws Exception {
        AddRegularInvoiceFragment fragment = new AddRegularInvoiceFragment();
        fragment.setArguments(new Bundle());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        fragment.headEdit.setText("Acme Ltd");
        fragment.headEdit.setSelection(4);
        fragment.headEdit.getText().insert(4, "\uD83D\uDE00");
        assertEquals("Acme Ltd", fragment.headEdit.getText().toString());
    }
}
