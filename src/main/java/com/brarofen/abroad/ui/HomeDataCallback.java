/*
 * Forwards a successful home data reply to HomeFragment.onShareCountUpdated, but only while the
 * fragment's activity is still valid, so a reply after the screen closes changes nothing. Failures
 * are ignored, which leaves the counts already shown in place.
 */
package com.brarofen.abroad.ui;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

import app.util.ActivityUtil;

final class HomeDataCallback implements OblatixCallBack.IRequestResponse {
    final HomeFragment fragment;

    HomeDataCallback(HomeFragment homeFragment) {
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
