/*
 * Loads the brand sell item into BrandManagerActivity. The server reply is mapped to
 * BrandSellGetModel, its single item becomes the activity's sellItem, and then the views are
 * redrawn; a failure leaves the screen as it was.
 */
package com.zenvarix.app.workreport.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.model.BrandSellGetModel;

final class BrandSellCallback implements OblatixCallBack.IRequestResponse {

    final BrandManagerActivity activity;

    BrandSellCallback(BrandManagerActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object object) {
        JSONObject resultJson = (JSONObject) object;
        if (resultJson != null) {
            if (!this.activity.isFinishing()) {
                BrandSellGetModel data = JSON.toJavaObject(resultJson, BrandSellGetModel.class);
                // Exactly one item is required. A reply with zero or several items is ignored and
                // sellItem keeps its old value.
                if (data != null && data.sellItems != null && data.sellItems.size() == 1) {
                    this.activity.sellItem = data.sellItems.get(0);
                    this.activity.refreshView();
                }
            }
        }
    }

    @Override
    public final void onFail(String errorCode, String errorMsg, Object object) {
        JSONObject resultJson = (JSONObject) object;
    }
}
