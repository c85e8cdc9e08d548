/*
 * Handles the product list reply for the add-SKU screen. The "product" field is parsed into
 * ProductBean objects stored on the activity. initData runs only when at least one product is
 * present after parsing.
 */
package com.zenvarix.app.workreport.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.model.BrandCfgBean;
import app.res5.StringIds;

final class ProductListCallback implements OblatixCallBack.IRequestResponse {

    ProductListCallback(
         BrandAddSkuActivity brandAddSkuActivity
    ) {
        this.activity = brandAddSkuActivity;
    }

    @Override
    public void onSuccess(Object response) {
        JSONObject jb = (JSONObject) response;
        String jsonArray = jb.getString("product");
        // A parse failure shows the data error toast but skips the assignment. productList keeps
        // whatever it held before, so the check below may see that older list.
        try {
            this.activity.productList = JSON.parseArray(jsonArray, BrandCfgBean.ProductBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.showToastResource(StringIds.common_data_error, true);
        }
        // A missing or empty list returns here without a message, so initData is not run.
        if (this.activity.productList == null || this.activity.productList.size() == 0) {
            return;
        }
        this.activity.initData();
    }

    @Override
    public void onFail(String errorCode, String errorMsg, Object response) {
        JSONObject jb = (JSONObject) response;
    }

    private final BrandAddSkuActivity activity;
}
