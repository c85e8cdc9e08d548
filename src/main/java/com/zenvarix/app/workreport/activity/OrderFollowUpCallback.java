/*
 * Maps the follow-up reply to OrderFollowUpInfo and passes it to OrderFollowUpAct.bindFollowUpInfo
 * to fill the screen. A failure changes nothing.
 */
package com.zenvarix.app.workreport.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.model.OrderFollowUpInfo;

final class OrderFollowUpCallback implements OblatixCallBack.IRequestResponse {

    final OrderFollowUpAct activity;

    OrderFollowUpCallback(OrderFollowUpAct activity) {

        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object object) {
        JSONObject resultJson = (JSONObject) object;
        // Skipped when the screen is finishing or the reply is null.
        if (!this.activity.isFinishing() && resultJson != null) {
            final OrderFollowUpInfo info = JSON.toJavaObject(resultJson, OrderFollowUpInfo.class);
            OrderFollowUpAct.bindFollowUpInfo(this.activity, info);
        }
    }

    @Override
    public final void onFail(String errorCode, String errorMsg, Object object) {
        JSONObject resultJson = (JSONObject) object;
    }
}
