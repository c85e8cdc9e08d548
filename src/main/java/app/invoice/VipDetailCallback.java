/*
 * Handles a request response for AddSpecialInvoiceFragment. On success, when invoiceType is 8, it
 * starts EnterpriseVipDetailActivity with enterpriseInfo, then finishes the activity. On failure
 * it only casts the payload and leaves the screen open.
 */
package app.invoice;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.activity.EnterpriseVipDetailActivity;

final class VipDetailCallback implements OblatixCallBack.IRequestResponse {
    final AddSpecialInvoiceFragment owner;

    @Override
    public final void onSuccess(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        if (owner.invoiceType == 8) {
            EnterpriseVipDetailActivity.start(owner.getActivity(), owner.enterpriseInfo);
        }
        owner.getActivity().finish();
    }

    VipDetailCallback(AddSpecialInvoiceFragment addSpecialInvoiceFragment) {
        this.owner = addSpecialInvoiceFragment;
    }

    @Override
    public final void onFail(String str, String str2, Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
    }
}
