package com.zenvarix.customer.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.ApiService;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.model.CustomerDetail;

import java.util.Map;

import app.res9.StringResources;

/**
 * Completes a retail shop whose information is incomplete: the shop's basic-information form,
 * loaded by the shop code passed as extra_shop_code.
 */
public class CompleteCustomDetailAct extends EditCustomBasicInfoAct {

    @Override
    protected void initData() {
        Map<String, String> params = new ReqHashMap<>();
        params.put("action", "getCustomerInfoNew");
        params.put("shop_code", getIntent().getStringExtra("extra_shop_code"));
        doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getApiUrl(), ApiService.class).post(params),
                StringResources.loading, new OblatixCallBack.IRequestResponse<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        if (!isFinishing()) {
                            loadCustomerDetail(JSON.toJavaObject(result, CustomerDetail.class));
                        }
                    }

                    @Override
                    public void onFail(String code, String desc, JSONObject result) {
                    }
                });
    }
}
