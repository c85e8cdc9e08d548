package app.invoice;

import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.brarofen.abroad.start.StandInRule;
import com.zenvarix.app.workreport.activity.EnterpriseInvoiceActivity;
import com.zenvarix.app.workreport.activity.EnterpriseVipDetailActivity;
import com.zenvarix.app.workreport.model.EnterpriseCustomerInfo;
import com.zenvarix.app.workreport.model.SpecialInvoiceInfo;
import com.zenvarix.common.Address.SelectedAddress;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.event.InvoiceSavedEvent;
import app.res5.AppResources;
import app.res5.ViewIds;

/**
 * A VIP customer without a special invoice opens the add form from its detail; an empty form is
 * refused at the invoice head, a filled one with its delivery area is saved, and the detail then
 * opens the saved special invoice. A form opened for a settlement hands the filled invoice on.
 */
@RunWith(RobolectricTestRunner.class)
public class AddSpecialInvoiceTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private InvoiceSavedEvent saved;

    @Subscribe
    public void onSaved(InvoiceSavedEvent event) {
        saved = event;
    }

    private static Intent openedSpecialInvoice(EnterpriseVipDetailActivity detail) throws InterruptedException {
        detail.findViewById(ViewIds.lay_special_invoice_info).performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        return shadowOf(detail).getNextStartedActivity();
    }

    @Test
    public void aSpecialInvoiceIsAddedFromTheCustomerDetail() throws Exception {
        EnterpriseCustomerInfo customer = new EnterpriseCustomerInfo();
        customer.enterpriseId = "1";
        customer.enterpriseName = "Acme Trading Ltd";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterpriseVipDetailActivity.class);
        intent.putExtra("enterprise_vip", customer);
        EnterpriseVipDetailActivity detail = Robolectric.buildActivity(EnterpriseVipDetailActivity.class, intent).setup().get();

        Intent add = openedSpecialInvoice(detail);
        assertEquals(0, add.getIntExtra("invoice_type", -1));
        EnterpriseInvoiceActivity host = Robolectric.buildActivity(EnterpriseInvoiceActivity.class, add).setup().get();
        AddSpecialInvoiceFragment form = (AddSpecialInvoiceFragment) host.getSupportFragmentManager()
                .findFragmentById(ViewIds.frag_invoice_content);
        host.findViewById(AppResources.ViewIds.tv_right).performClick();
        assertEquals(host.getString(AppResources.StringIds.str_input_invoice_head), ShadowToast.getTextOfLatestToast());
        assertFalse(host.isFinishing());

        int[] fields = {AppResources.ViewIds.edt_invoice_head, AppResources.ViewIds.edt_invoice_tax_id,
                AppResources.ViewIds.edt_register_address, AppResources.ViewIds.edt_company_phone,
                AppResources.ViewIds.edt_open_bank, AppResources.ViewIds.edt_open_account,
                AppResources.ViewIds.edt_consignee, AppResources.ViewIds.edt_consignee_phone,
                AppResources.ViewIds.edt_consignee_address};
        String[] values = {"Acme Trading Ltd", "91350200MA0000001A", "12 Harbour Road", "0812000001", "First Bank",
                "6222000000000001", "Ann Lee", "13900000001", "5 Dock Lane"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) host.findViewById(fields[i])).setText(values[i]);
        }
        SelectedAddress area = new SelectedAddress();
        area.setProvinceCode("35");
        area.setProvinceName("Fujian");
        area.setCityCode("3502");
        area.setCityName("Xiamen");
        new AddressSelectListener(form).onAddressSelected(area);
        host.findViewById(AppResources.ViewIds.tv_right).performClick();
        waitFor(host::isFinishing);

        Intent shown = openedSpecialInvoice(detail);
        assertEquals(1, shown.getIntExtra("invoice_type", -1));
        EnterpriseInvoiceActivity details = Robolectric.buildActivity(EnterpriseInvoiceActivity.class, shown).setup().get();
        assertEquals("5 Dock Lane", ((android.widget.TextView) details.findViewById(ViewIds.tv_consignee_address)).getText().toString());
    }

    @Test
    public void editsMadeBeforeLeavingStillAskOnBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterpriseInvoiceActivity.class);
        intent.putExtra("invoice_info", new EnterpriseCustomerInfo());
        ActivityController<EnterpriseInvoiceActivity> controller = Robolectric.buildActivity(EnterpriseInvoiceActivity.class, intent).setup();
        EnterpriseInvoiceActivity host = controller.get();

        ((EditText) host.findViewById(AppResources.ViewIds.edt_invoice_head)).setText("Acme Trading Ltd");
        controller.pause().stop().restart().start().resume();
        host.findViewById(AppResources.ViewIds.tv_left).performClick();
        assertFalse(host.isFinishing());
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theTypedInvoiceHeadStaysWhenTheScreenTurns() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterpriseInvoiceActivity.class);
        intent.putExtra("invoice_info", new EnterpriseCustomerInfo());
        ActivityController<EnterpriseInvoiceActivity> controller = Robolectric.buildActivity(EnterpriseInvoiceActivity.class, intent).setup();

        ((EditText) controller.get().findViewById(AppResources.ViewIds.edt_invoice_head)).setText("Acme Trading Ltd");
        controller.recreate();
        EditText head = controller.get().findViewById(AppResources.ViewIds.edt_invoice_head);
        assertEquals("Acme Trading Ltd", head.getText().toString());
    }

    @Test
    public void anInvoiceFilledForASettlementIsHandedOnWhenSaved() {
        SpecialInvoiceInfo invoice = new SpecialInvoiceInfo();
        invoice.title = "Acme Trading Ltd";
        invoice.taxNo = "91350200MA0000001A";
        invoice.enterpriseRegistryAddress = "12 Harbour Road";
        invoice.enterpriseLandline = "0812000001";
        invoice.bankName = "First Bank";
        invoice.cardNo = "6222000000000001";
        invoice.consignee = "Ann Lee";
        invoice.consigneePhone = "13900000001";
        invoice.consigneeAddress = "5 Dock Lane";
        invoice.provinceName = "Fujian";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterpriseInvoiceActivity.class)
                .putExtra("invoice_info", invoice).putExtra("invoice_type", 7);
        EnterpriseInvoiceActivity host = Robolectric.buildActivity(EnterpriseInvoiceActivity.class, intent).setup().get();
        ((EditText) host.findViewById(AppResources.ViewIds.edt_consignee_address)).setText("7 Pier Street");

        EventBus.getDefault().register(this);
        try {
            host.findViewById(AppResources.ViewIds.tv_right).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertTrue(host.isFinishing());
        assertEquals("7 Pier Street", saved.invoiceInfo.consigneeAddress);
        assertEquals("Acme Trading Ltd", saved.invoiceInfo.title);
    }
}
