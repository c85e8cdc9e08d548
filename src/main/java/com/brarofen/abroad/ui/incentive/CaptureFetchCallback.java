/*
 * Network callback for the batch serial-number lookup in AbroadBatchInputSerialNoAct. On success
 * it converts the JSON reply into a SaleIncentiveCaptureBean and hands it to showScanResult. On
 * failure it hides both result lists. It does nothing once the activity is finishing.
 */
package com.brarofen.abroad.ui.incentive;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brarofen.abroad.model.SaleIncentiveCaptureBean;

/**
 * 批量获取扫码结果回调
 */
final class CaptureFetchCallback implements OblatixCallBack.IRequestResponse {
    final AbroadBatchInputSerialNoAct activity;

    CaptureFetchCallback(AbroadBatchInputSerialNoAct activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String code, String msg, Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
        if(!activity.isFinishing()) {
            activity.mInvalidRecyclerView.setVisibility(View.GONE);
            activity.mEfficientRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
        // A null body or a conversion that yields null leaves the screen unchanged, so the
        // previous results stay on view.
        if(!activity.isFinishing() && jsonObject != null) {
            final SaleIncentiveCaptureBean resultBean = JSON.toJavaObject(jsonObject, SaleIncentiveCaptureBean.class);
            if(resultBean != null) {
                activity.showScanResult(resultBean);
            }
        }
    }
}
