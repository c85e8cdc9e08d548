/*
 * Handles one store list request for StoreManageActivity. Both outcomes hide the loading dialog
 * and stop the refresh and load-more indicators, so no spinner stays on. Only a successful
 * non-null body is parsed into StoreListBean and handed to onStoreListLoaded.
 */
package com.zenvarix.dorlerex.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.dorlerex.bean.StoreListBean;

final class StoreListCallback implements OblatixCallBack.IRequestResponse {

    final StoreManageActivity activity;

    StoreListCallback(StoreManageActivity storeManageActivity) {
        activity = storeManageActivity;
    }

    @Override
    public final void onSuccess(Object str) {
        JSONObject jSONObject = (JSONObject)str;
        if (!this.activity.isFinishing()) {
            // Ending both indicators covers whichever of the two started this request.
            activity.dismissLoadingDialog();
            this.activity.refreshLayout.endRefreshing();
            this.activity.refreshLayout.endLoadingMore();
            // A null body on success stops the spinners but leaves the list as it was.
            if (jSONObject != null) {
                StoreListBean bean = JSON.toJavaObject(jSONObject, StoreListBean.class);
                activity.onStoreListLoaded(bean);
            }

        }

    }

    @Override
    public final void onFail(String str, String str2, Object str3) {
        JSONObject jSONObject = (JSONObject)str3;
        if (!this.activity.isFinishing()) {
            activity.dismissLoadingDialog();
            this.activity.refreshLayout.endRefreshing();
            this.activity.refreshLayout.endLoadingMore();
        }

    }
}
