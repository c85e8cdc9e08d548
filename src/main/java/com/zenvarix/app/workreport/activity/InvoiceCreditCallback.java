/*
 * Response handler for the enterprise search used for invoices. A successful JSON reply is
 * converted to an EnterpriseCreditInvoice and posted on the default EventBus as an InvoiceEvent,
 * and then the search screen is closed. A failed reply only casts its response and changes
 * nothing.
 */
package com.zenvarix.app.workreport.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.event.InvoiceEvent;
import com.zenvarix.model.EnterpriseCreditInvoice;
import org.greenrobot.eventbus.EventBus;

final class InvoiceCreditCallback implements OblatixCallBack.IRequestResponse {

    InvoiceCreditCallback(
         SearchEnterpriseForInvoiceActivity searchEnterpriseForInvoiceActivity
    ) {
        this.activity = searchEnterpriseForInvoiceActivity;
    }

    @Override
    public void onSuccess(Object response) {
        JSONObject json = (JSONObject) response;
        // A reply that arrives after the screen has started finishing is dropped, so no event is
        // posted for a search that is already closed.
        if (this.activity.isFinishing()) {
            return;
        }
        // A null reply leaves the screen open and posts nothing.
        if (json != null) {
            EnterpriseCreditInvoice enterpriseCreditCheck = JSON.toJavaObject(json, EnterpriseCreditInvoice.class);
            EventBus.getDefault().post(new InvoiceEvent(enterpriseCreditCheck));
            this.activity.finish();
        }
    }

    @Override
    public void onFail(String errorCode, String errorMsg, Object response) {
        JSONObject json = (JSONObject) response;
    }

    private final SearchEnterpriseForInvoiceActivity activity;
}
