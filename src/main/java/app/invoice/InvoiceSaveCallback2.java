/*
 * Handles the result of a save request for AddSpecialInvoiceFragment, holding the
 * SpecialInvoiceInfo passed at construction. On success it shows the committed toast, posts a
 * SpecialInvoiceEvent with code 1 and that info on the default EventBus, then finishes the
 * activity, in that order.
 */
package app.invoice;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.event.SpecialInvoiceEvent;
import com.zenvarix.app.workreport.model.SpecialInvoiceInfo;

import app.res5.StringIds;
import app.util.ToastUtils;

final class InvoiceSaveCallback2 implements OblatixCallBack.IRequestResponse {
    final AddSpecialInvoiceFragment owner;
    final SpecialInvoiceInfo invoiceInfo;

    @Override
    public final void onSuccess(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        ToastUtils.showToastResId(owner.getActivity(), StringIds.str_common_committed, false);
        org.greenrobot.eventbus.EventBus.getDefault().post(new SpecialInvoiceEvent(1, invoiceInfo));
        owner.getActivity().finish();
    }

    InvoiceSaveCallback2(AddSpecialInvoiceFragment addSpecialInvoiceFragment, SpecialInvoiceInfo specialInvoiceInfo) {
        this.owner = addSpecialInvoiceFragment;
        this.invoiceInfo = specialInvoiceInfo;
    }

    @Override
    public final void onFail(String str, String str2, Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
    }
}
