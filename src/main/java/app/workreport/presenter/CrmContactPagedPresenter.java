/*
 * Loads one page of CRM contacts for a customer, partner and bill number through the host activity
 * and forwards the raw JSON to the listener: onPayload on success, onBegin on failure.
 */
package app.workreport.presenter;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

import api.ApiServiceManager;
import app.base.BaseActivity;
import app.callback.ActionListener;
import app.config.AppConfigUtils;
import app.res5.StringIds;

public final class CrmContactPagedPresenter {
    private ActionListener view;
    private BaseActivity requestHost;

    public CrmContactPagedPresenter(BaseActivity requestHost, ActionListener view) {
        this.view = view;
        this.requestHost = requestHost;
    }

    public final void loadContactsPage(String customerNo,  String partnerNo, String customerBillNo, int pageIndex, int pageSize) {
        // When requests are disabled the method returns without calling the view, so neither
        // callback fires.
        if (AppConfigUtils.isRequestDisabled()) {
            return;
        }
        // Only the first page (pageIndex 1) passes the loading string id; later pages, such as
        // page 2 when appending, pass 0 instead.
        this.requestHost.doNetRequest(
                ApiServiceManager.getInstance().getCrmService().getCrmContactInfo(customerNo, partnerNo, customerBillNo, pageIndex, pageSize), pageIndex == 1 ? StringIds.loading : 0, new OblatixCallBack.IRequestResponse<JSONObject>() {
                    @Override
                    public final void onFail(String errorCode, String errorStr, JSONObject body) {
                        // A failure reaches the view only as onBegin, with no error code or
                        // message.
                        view.onBegin();
                    }

                    @Override
                    public final void onSuccess(JSONObject body) {
                        view.onPayload(body);
                    }
                });
    }
}
