/*
 * Shows a contract's approval detail by reusing the approval detail screen and supplying only the
 * data loading. start passes the contract number as the contractNo extra, and onCreate reads it
 * back. requestData fetches the creator-side detail for that number and hands the parsed bean to
 * bindDetail.
 */
package com.zenvarix.customer.ui.contracts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.CustomerService;
import com.zenvarix.customer.bean.ApprovalInfoBean;
import app.res9.StringResources;

@Route(path = "/customer/contractdetail")
public class ContractDetailActivity extends ApprovalDetailActivity {

    /**
     * Starts empty, but onCreate overwrites it with the extra, which is null when the intent has
     * none.
     */
    private String contractNo = "";

    public static void start(Context context, String contractNo) {
        Intent intent = new Intent(context, ContractDetailActivity.class);
        intent.putExtra("contractNo", contractNo);
        context.startActivity(intent);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the number is already set if the parent's setup calls
        // requestData.
        contractNo = getIntent().getStringExtra("contractNo");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final void requestData() {
        CustomerService apiService = RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class);
        // On success the response is mapped to ApprovalInfoBean and displayed through the parent's
        // bindDetail.
        doNetRequest(apiService.contractDetailByCreator(contractNo), StringResources.loading, new OblatixCallBack.IRequestResponse() {
            @Override
            public void onSuccess(final Object t) {
                JSONObject response = (JSONObject) t;
                ApprovalInfoBean infoBean = JSON.toJavaObject(response, ApprovalInfoBean.class);
                bindDetail(infoBean);
            }

            @Override
            public void onFail(final String errorCode, final String errorMsg, Object ext) {
                JSONObject response = (JSONObject) ext;

            }
        });
    }
}
