/*
 * Handles a successful home data reply the same way as the first home data callback: the JSON goes
 * to HomeFragment.onShareCountUpdated while the fragment's activity is valid. A failure does
 * nothing, so the view keeps its earlier values.
 */
package com.brarofen.abroad.ui;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

import app.util.ActivityUtil;

final class HomeDataRetryCallback implements OblatixCallBack.IRequestResponse {
    final HomeFragment fragment;

    HomeDataRetryCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse
    public final void onSuccess(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        if (ActivityUtil.isActivityValid(this.fragment.getActivity())) {
            HomeFragment.onShareCountUpdated(this.fragment, jSONObject);
        }
    }

    @Override // com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse
    public final void onFail(String str, String str2, Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
    }
}
