/*
 * Receives the countries tree response, turns it into a CountriesTreeListBean held on the company
 * creation activity, and saves the same tree as a JSON string through SpUtil under the key
 * sp_abroad_countries_tree, so the activity field and the stored copy match.
 */
package com.zenvarix.dorlerex.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.dorlerex.bean.CountriesTreeListBean;

final class CountriesTreeCallback implements OblatixCallBack.IRequestResponse {
    final AbroadCreateCompanyBaseActivity activity;

    CountriesTreeCallback(AbroadCreateCompanyBaseActivity abstractCustomerBaseActivity) {
        this.activity = abstractCustomerBaseActivity;
    }

    @Override
    public void onSuccess(Object response) {
        JSONObject baseResponse = (JSONObject) response;
        // Nothing is replaced if the screen is closing or the body is null, so the earlier tree
        // and stored copy stay as they were.
        if (activity.isFinishing() || baseResponse == null) {
            return;
        }
        activity.countriesTree = JSON.toJavaObject(baseResponse, CountriesTreeListBean.class);
        SpUtil.putString("sp_abroad_countries_tree", JSON.toJSONString(activity.countriesTree));
    }

    @Override
    public void onFail(String code, String errorMsg, Object originalData) {
        JSONObject baseResponse = (JSONObject) originalData;
    }
}
