/*
 * Handles the response to the invoice save request started by AddRegularInvoiceFragment. On
 * success it shows the "committed" toast and closes the activity. For a special invoice it first
 * copies the trimmed field texts into the fragment's invoiceInfo and posts that object on the
 * EventBus.
 */
package app.invoice;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.event.SpecialInvoiceEvent;

import app.res5.StringIds;
import app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

final class InvoiceSaveCallback implements OblatixCallBack.IRequestResponse {
    final AddRegularInvoiceFragment owner;

    @Override
    public final void onFail(String code, String message, Object arglist) {
        JSONObject _arglist = (JSONObject) arglist;
    }

    @Override
    public final void onSuccess(Object obj) {
        JSONObject result = (JSONObject) obj;
        // The fields are copied before posting, so subscribers get the edited values. These
        // include the two detail fragments, which filter SpecialInvoiceEvent by
        // isSpecialInvoice().
        if (owner.isSpecialInvoice()) {
            owner.invoiceInfo.taxNo = com.airbnb.lottie.parser.moshi.FieldText.trimmed(owner.taxEdit);
            owner.invoiceInfo.title = com.airbnb.lottie.parser.moshi.FieldText.trimmed(owner.headEdit);
            owner.invoiceInfo.notifyPhone = com.airbnb.lottie.parser.moshi.FieldText.trimmed(owner.telEdit);
            owner.invoiceInfo.notifyMail = com.airbnb.lottie.parser.moshi.FieldText.trimmed(owner.emailEdit);
            EventBus.getDefault().post(new SpecialInvoiceEvent(0, owner.invoiceInfo));
        }
        ToastUtils.showToastResId(owner.getActivity(), StringIds.str_common_committed, false);
        owner.getActivity().finish();
    }

    InvoiceSaveCallback(AddRegularInvoiceFragment owner_) {
        owner = owner_;
    }
}
