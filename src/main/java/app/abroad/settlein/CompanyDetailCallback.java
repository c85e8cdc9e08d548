/*
 * Handles the last-apply-detail response requested by the reapply button in
 * SettleInStatusFragment. It converts the JSON with fastjson into an AbroadApplySettleInDetailBean
 * and opens ApplyCompanySettleInActivity with that bean.
 */
package app.abroad.settlein;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.dorlerex.bean.AbroadApplySettleInDetailBean;
import com.zenvarix.dorlerex.ui.ApplyCompanySettleInActivity;

final class CompanyDetailCallback implements OblatixCallBack.IRequestResponse {
    final SettleInStatusFragment fragment;

    CompanyDetailCallback(SettleInStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        // A null body, a detached fragment or a missing activity opens nothing.
        if (!fragment.isDetached() && fragment.getActivity() != null && jSONObject != null) {
            ApplyCompanySettleInActivity.start(fragment.getActivity(), JSON.toJavaObject(jSONObject, AbroadApplySettleInDetailBean.class));
        }
    }

    @Override
    public final void onFail(String str, String str2, Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
    }
}
