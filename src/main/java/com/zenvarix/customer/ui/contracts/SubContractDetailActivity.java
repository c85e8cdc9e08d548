/*
 * Approval detail screen for a single contract seen from the signer's side, reachable by ARouter
 * path. requestData fetches the detail for the contractNo from the launch intent, converts it to
 * ApprovalInfoBean and hands it to the inherited bindDetail. A ContractRefreshEvent sets
 * pendingRefresh, and from then on every onResume requests the data again.
 */
package com.zenvarix.customer.ui.contracts;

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
import event.ContractRefreshEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/customer/singercontractdetail")
public class SubContractDetailActivity extends ApprovalDetailActivity {
    public static final int REQUEST_CODE_NONE = 0;
    private String contractNo = "";
    private boolean pendingRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // contractNo is read before super.onCreate, so it is already set for anything the parent
        // runs during creation.
        contractNo = getIntent().getStringExtra("contractNo");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pendingRefresh) {
            // pendingRefresh is never cleared here, so after one event every later resume fetches
            // again.
            requestData();
        }
    }

    @Override
    protected void requestData() {
        doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class).contractDetailBySigner(contractNo),
                StringResources.loading, new OblatixCallBack.IRequestResponse() {
                    @Override
                    public void onSuccess(Object obj) {
                        JSONObject object = (JSONObject) obj;
                        // The parsed bean goes to bindDetail without a null check.
                        ApprovalInfoBean infoBean = JSON.toJavaObject(object, ApprovalInfoBean.class);
                        bindDetail(infoBean);
                    }

                    @Override
                    public void onFail(String msgCode, String msg, Object obj) {
                        // Failures show nothing and leave the current detail in place.
                        JSONObject object = (JSONObject) obj;
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ContractRefreshEvent event) {
        pendingRefresh = true;
    }
}
