/*
 * Caches the customer-list response for the signed-in user in shared preferences. On success it
 * marks the list as initialised, stamps the fetch time and stores the parsed list under a per-user
 * key, or removes that key when the list is empty. A failure writes nothing, so earlier cached
 * data stays.
 */
package com.brarofen.abroad.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.dorlerex.bean.DorleRexListBean;
import com.twitter.sdk.android.core.models.AppHelper;

import dorlerex.DorleRexListFragment;
import app.customer.data.CustomerListStore;

final class CustomerListCallback implements OblatixCallBack.IRequestResponse {
    final AbroadMainAct activity;

    public final void onSuccess(Object objData) {
        JSONObject object = (JSONObject)objData;
        if (!this.activity.isFinishing() && object != null) {
            SpUtil.putBoolean(CustomerListStore.getInitKey(), true);
            SpUtil.putLong("customer_data_time", System.currentTimeMillis());
            DorleRexListBean infoList = JSON.toJavaObject(object, DorleRexListBean.class);
            // The key is the fragment TAG with the user id appended, so accounts don't share an
            // entry. A null or empty list clears the entry instead of storing an empty bean.
            if(infoList != null && infoList.list != null && !infoList.list.isEmpty()) {
                SpUtil.putParcelable(DorleRexListFragment.TAG + AppHelper.getUserId(), infoList);
            } else {
                SpUtil.remove(DorleRexListFragment.TAG + AppHelper.getUserId());
            }

        }
    }

    public final void onFail(String errorCode, String errorMsg, Object objData) {
        JSONObject object = (JSONObject)objData;
    }

    CustomerListCallback(AbroadMainAct ctx) {
        this.activity = ctx;
    }
}
