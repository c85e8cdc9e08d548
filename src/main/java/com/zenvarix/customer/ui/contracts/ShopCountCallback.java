/*
 * Stores the shop count returned for the selected address on the approval screen and refreshes the
 * street shop number display. It does nothing if the screen is finishing or the reply is null, and
 * a failure keeps the previous count.
 */
package com.zenvarix.customer.ui.contracts;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

/**
 * 门店数请求回调
 */
class ShopCountCallback implements OblatixCallBack.IRequestResponse<JSONObject> {
    final ApprovalFortStoreActivity approvalStoreActivity;

    ShopCountCallback(ApprovalFortStoreActivity activity) {
        approvalStoreActivity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (!approvalStoreActivity.isFinishing() && response != null) {
            // getIntValue yields 0 when shopCount is absent.
            approvalStoreActivity.approvalOptionInfo.shopCount = response.getIntValue("shopCount");
            approvalStoreActivity.updateStreetShopNum(approvalStoreActivity.approvalOptionInfo.shopCount);
        }
    }

    @Override
    public void onFail(String s, String s1, JSONObject jsonObject) {

    }
}
