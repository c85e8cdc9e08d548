package com.zenvarix.app.workreport.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.model.EnterpriseCustomerInfo;

/**
 * Takes the enterprise member read back from the server as the one the detail screen shows. A
 * failure keeps the member that was passed in.
 */
final class MemberInfoResponse implements OblatixCallBack.IRequestResponse<JSONObject> {
    final EnterpriseVipDetailActivity activity;

    MemberInfoResponse(EnterpriseVipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONObject result) {
        if (result != null && !activity.isFinishing()) {
            EnterpriseCustomerInfo info = JSON.toJavaObject(result, EnterpriseCustomerInfo.class);
            if (info != null) {
                activity.customerInfo = info;
                activity.updateViews();
            }
        }
    }

    @Override
    public final void onFail(String errorCode, String msg, JSONObject response) {
    }
}
