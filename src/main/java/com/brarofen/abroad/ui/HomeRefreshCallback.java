/*
 * Stops the pull-to-refresh animation when the home page reload returns, on success and on failure
 * alike, so the spinner ends however the request ends. On success the JSON is then passed to
 * HomeFragment.onHomePageDataLoaded. Both paths first check that the fragment is attached and
 * still has an activity.
 */
package com.brarofen.abroad.ui;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class HomeRefreshCallback implements OblatixCallBack.IRequestResponse {
    final HomeFragment fragment;

    HomeRefreshCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse
    public final void onSuccess(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        if (!this.fragment.isDetached() && this.fragment.getActivity() != null) {
            // The refresh indicator is ended before the new data is applied.
            this.fragment.mBgaRefresh.endRefreshing();
            HomeFragment.onHomePageDataLoaded(this.fragment, jSONObject);
        }
    }

    @Override // com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse
    public final void onFail(String str, String str2, Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        if (!this.fragment.isDetached() && this.fragment.getActivity() != null) {
            this.fragment.mBgaRefresh.endRefreshing();
        }
    }
}
