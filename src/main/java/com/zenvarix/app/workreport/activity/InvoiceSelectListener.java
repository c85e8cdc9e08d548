/*
 * Reacts to a tap on a store in the enterprise search list for invoices. Depending on the
 * activity's fromType, it either hands the store's name and tax number straight back as an invoice
 * and closes, or starts a credit-code lookup whose result goes to InvoiceCreditCallback.
 */
package com.zenvarix.app.workreport.activity;

import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.CashCheckService;
import com.zenvarix.app.workreport.model.StoreBean;
import com.zenvarix.event.InvoiceEvent;
import com.zenvarix.model.EnterpriseCreditInvoice;

import app.workreport.adapter.StoreListAdapter;
import org.greenrobot.eventbus.EventBus;
import app.res5.StringIds;

final class InvoiceSelectListener implements StoreListAdapter.OnStoreClickListener {
    final SearchEnterpriseForInvoiceActivity activity;

    InvoiceSelectListener(SearchEnterpriseForInvoiceActivity searchEnterpriseForInvoiceActivity) {
        this.activity = searchEnterpriseForInvoiceActivity;
    }

    @Override
    public void onStoreClick(StoreBean storeBean) {
        // With fromType 17 no request is made: the store's tax number becomes the invoice tax and
        // its name the title, the invoice is posted on the default EventBus, and the activity
        // finishes.
        if (this.activity.fromType == 17) {
            EnterpriseCreditInvoice enterpriseCreditInvoice = new EnterpriseCreditInvoice();
            enterpriseCreditInvoice.invoiceTax = storeBean.taxNo;
            enterpriseCreditInvoice.invoiceTitle = storeBean.storeName;
            EventBus.getDefault().post(new InvoiceEvent(enterpriseCreditInvoice));
            this.activity.finish();
            return;
        }
        SearchEnterpriseForInvoiceActivity searchActivity = this.activity;
        // Otherwise a credit-code lookup is started, and InvoiceCreditCallback handles its result. A
        // null store, or one with neither a tax number nor a name, does nothing.
        if (storeBean != null) {
            String taxNo = storeBean.taxNo;
            if (taxNo != null || storeBean.storeName != null) {
                // prefer the tax number, fall back to the store name
                String keyword = taxNo == null ? storeBean.storeName : taxNo;
                // The request goes through the activity's doNetRequest with a loading message; a
                // store with a null taxNo and a name searches by the name.
                searchActivity.doNetRequest(RetrofitManager.getInstance()
                        .createService(ServerUrlConfig.getCashCheckUrl(), CashCheckService.class).getCreditCode(keyword),
                        StringIds.loading, new InvoiceCreditCallback(searchActivity));
            }
        }
    }
}
