/*
 * Receives the settle-in status response for SettleInStatusFragment. It parses the JSON into an
 * AbroadInvSettInBean, stores it in the fragment's settleInBean field and redraws the status views
 * through updateStatus.
 */
package app.abroad.settlein;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brarofen.abroad.model.AbroadInvSettInBean;

final class InvSettInCallback implements OblatixCallBack.IRequestResponse {
    final SettleInStatusFragment fragment;

    InvSettInCallback(SettleInStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        if (!fragment.isDetached() && jSONObject != null) {
            // The bean must be set before updateStatus runs, because updateStatus reads
            // partnerApplyStatus from it.
            fragment.settleInBean = JSON.toJavaObject(jSONObject, AbroadInvSettInBean.class);
            fragment.updateStatus();
        }
    }

    @Override
    public final void onFail(String str, String str2, Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
    }
}
