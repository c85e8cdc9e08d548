/*
 * Loads paged CRM contacts by bill code and customer number and reports back to the host screen,
 * which must be a CrmContactAct because both callbacks cast the view to it.
 */
package app.workreport.presenter;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.activity.CrmContactAct;

import app.base.BaseActivity;
import app.callback.CrmContactView;
import app.config.AppConfigUtils;
import api.ApiServiceManager;

public final class CrmContactPresenter {
    private CrmContactView view;
    private BaseActivity requestHost;

    public CrmContactPresenter(BaseActivity requestHost, CrmContactView view) {
        this.view = view;
        this.requestHost = requestHost;
    }

    public final void loadCrmContacts(String billCode, String customerNo, int pageIndex, int pageSize) {
        // Disabled requests return here without reaching dismissLoading or onDataLoaded.
        if (AppConfigUtils.isRequestDisabled()) {
            return;
        }
        // This four-argument overload always passes 0 as the loading text id, whatever the page.
        this.requestHost.doNetRequest(ApiServiceManager.getInstance().getCrmService().getCrmContactInfo(billCode, customerNo, pageIndex, pageSize), 0, new OblatixCallBack.IRequestResponse<JSONObject>() {
            @Override
            public final void onFail(String errorCode, String errorStr, JSONObject body) {
                ((CrmContactAct) view).dismissLoading();
            }

            @Override
            public final void onSuccess(JSONObject body) {
                ((CrmContactAct) view).onDataLoaded(body);
            }
        });
    }
}
