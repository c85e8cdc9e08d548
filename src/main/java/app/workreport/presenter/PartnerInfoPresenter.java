/*
 * Loads one page of partner information for a partner number and forwards the raw JSON to the
 * listener, calling onPayload on success and onBegin on failure.
 */
package app.workreport.presenter;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

import api.ApiServiceManager;
import app.base.BaseActivity;
import app.callback.ActionListener;
import app.config.AppConfigUtils;
import app.res5.StringIds;

public final class PartnerInfoPresenter {
    private ActionListener view;
    private BaseActivity requestHost;

    public PartnerInfoPresenter(BaseActivity requestHost, ActionListener view) {
        this.view = view;
        this.requestHost = requestHost;
    }

    public final void loadPartnerInfo(String partnerNo, int pageIndex, int pageSize) {
        // With requests disabled nothing is sent and the listener gets no call.
        if (AppConfigUtils.isRequestDisabled()) {
            return;
        }
        // Only page 1 passes the loading string id; any later page passes 0.
        this.requestHost.doNetRequest(
                ApiServiceManager.getInstance().getCrmService().getPartnerInfo(partnerNo, pageIndex, pageSize), pageIndex == 1 ? StringIds.loading : 0, new OblatixCallBack.IRequestResponse<JSONObject>() {
                    @Override
                    public final void onFail(String errorCode, String errorStr, JSONObject body) {
                        // The error code and message are dropped, so the listener only learns that
                        // the request failed.
                        view.onBegin();
                    }

                    @Override
                    public final void onSuccess(JSONObject body) {
                        view.onPayload(body);
                    }
                });
    }
}
