/*
 * Supplies the delete request used by the inherited ImagePreviewActivity, built against the store
 * service URL and sent through postWorkImageDelete.
 */
package com.zenvarix.uicomp.ui;

import app.base3.ImagePreviewActivity;

import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.OrderStorePieApiService;

import java.util.HashMap;

import retrofit2.Call;

/**
 * 图片预览
 */
public class SydeTroImagePreviewActivity extends ImagePreviewActivity {
    @Override
    protected void onBeforeDelete() {
    }

    @Override
    protected Call<BaseResult> createDeleteRequest() {
        OrderStorePieApiService tableService = RetrofitManager.getInstance().createService(
                ServerUrlConfig.getStorePieApiUrl(), OrderStorePieApiService.class);

        // With HashMap's default 0.75 load factor, capacity 4 holds these two entries without
        // resizing.
        HashMap<String, String> map = new HashMap<>(4);
        map.put("work_order_no", getOrderId());
        map.put("img_type", getPicType());

        return tableService.postWorkImageDelete(map);
    }
}
