/*
 * Handles the response to a basic-info edit request. The JSON is parsed into CustomerShopInfo and
 * wrapped with the activity's shop code in a new CustomerDetail, which goes to loadCustomerDetail.
 */
package com.zenvarix.customer.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.model.CustomerDetail;
import com.zenvarix.model.CustomerShopInfo;

final class BasicInfoEditCallback implements OblatixCallBack.IRequestResponse<JSONObject> {
    private final RequestEditCustomBasicInfoAct activity;

    BasicInfoEditCallback(RequestEditCustomBasicInfoAct activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject result) {
        // A finishing activity is left alone, so no views of a closing screen are touched.
        if (activity.isFinishing()) {
            return;
        }
        CustomerShopInfo info = JSON.toJavaObject(result, CustomerShopInfo.class);
        CustomerDetail detail = new CustomerDetail();
        detail.basic_info = info;
        detail.shop_code = activity.shopCode;
        activity.loadCustomerDetail(detail);
    }

    @Override
    public void onFail(String code, String desc, JSONObject result) {
    }
}
