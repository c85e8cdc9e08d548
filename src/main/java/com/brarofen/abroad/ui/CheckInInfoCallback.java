/*
 * Receives the check-in info reply and passes its signTime and signDistance strings to the
 * activity for display. This happens only when the body is non-null and the activity is not
 * finishing. Failures are ignored.
 */
package com.brarofen.abroad.ui;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class CheckInInfoCallback implements OblatixCallBack.IRequestResponse {
    final PromotionMettingCheckInAct act;

    CheckInInfoCallback(PromotionMettingCheckInAct promotionMettingCheckInAct) {
        this.act = promotionMettingCheckInAct;
    }

    @Override // com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse
    public final void onSuccess(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        if (jSONObject != null && !this.act.isFinishing()) {
            PromotionMettingCheckInAct promotionMettingCheckInAct = this.act;
            // fastjson's getString returns null for an absent key, so either value can reach
            // showCheckInResult as null; no default is substituted.
            promotionMettingCheckInAct.showCheckInResult(jSONObject.getString("signTime"), jSONObject.getString("signDistance"));
        }
    }

    @Override // com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse
    public final void onFail(String str, String str2, Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
    }
}
