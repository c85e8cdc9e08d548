/*
 * Appeal detail screen that reuses the approval detail header, tabs and footer but loads its data
 * from the store pie API's getAppealDetail, keyed by the appealNo intent extra. The JSON response
 * is converted to ApprovalInfoBean with fastjson and passed to the inherited bindDetail. The
 * history tab is an ApprovalPageFragment instead of the default log fragment.
 */
package com.zenvarix.customer.ui.contracts;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.OrderStorePieApiService;
import com.zenvarix.customer.bean.ApprovalInfoBean;

import app.contract.ApprovalLogFragment;
import app.contract.ApprovalPageFragment;
import app.res9.StringResources;

@Route(path = "/customer/AppealDetail")
public class AppealDetailActivity extends ApprovalDetailActivity {

    private String appealNo = "";

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // This must be read before super.onCreate, because the inherited onCreate ends by calling
        // requestData, which sends appealNo. A missing extra makes it null.
        appealNo = getIntent().getStringExtra("appealNo");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final void requestData() {
        doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(),
                OrderStorePieApiService.class).getAppealDetail(appealNo), StringResources.loading, new OblatixCallBack.IRequestResponse() {
            @Override
            public void onSuccess(Object object) {
                // The success payload must be a JSONObject, and fastjson maps its fields onto
                // ApprovalInfoBean by name.
                JSONObject result = (JSONObject) object;
                ApprovalInfoBean mInfoBean = JSON.toJavaObject(result, ApprovalInfoBean.class);
                bindDetail(mInfoBean);
            }

            @Override
            public void onFail(String netFlag, String errorCode, Object object) {
                JSONObject result = (JSONObject) object;

            }
        });
    }

    @Override
    protected final ApprovalLogFragment createCommentFragment() {
        Bundle bundle = new Bundle();
        ApprovalPageFragment fragment = new ApprovalPageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
