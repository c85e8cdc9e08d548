/*
 * Applies one fetched page to SelvoliaRecordFragment in a fixed order: it stores the server's
 * count in total, builds entries from the page's lotModel, updates the load-more state, then
 * refreshes the adapter. A failure only marks the adapter's load-more as complete.
 */
package com.zenvarix.customer.ui.selrevel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.customer.bean.SelvoliaData;

/**
 * Handles one page of selvolia records for SelvoliaRecordFragment.
 */
final class SelvoliaRecordCallback implements OblatixCallBack.IRequestResponse {

    final SelvoliaRecordFragment fragment;

    @Override
    public final void onSuccess(Object result) {
        JSONObject json = (JSONObject)result;
        // A detached fragment is left alone on both the success and failure paths.
        if(null != json && !this.fragment.isDetached()) {
            SelvoliaData selvoliaData = JSON.toJavaObject(json, SelvoliaData.class);
            // total is written first, so updateLoadMoreState runs with this page's count.
            this.fragment.total = selvoliaData.count;
            this.fragment.buildEntries(selvoliaData.dataModel.lotModel);
            this.fragment.updateLoadMoreState();
            this.fragment.adapter.notifyDataSetChanged();
        }

    }

    @Override
    public final void onFail(String code, String message, Object data) {
        JSONObject json = (JSONObject)data;
        // Completing load-more after a failure resets the adapter's loading state, so another
        // load-more can be triggered later.
        if(!this.fragment.isDetached()) {
            this.fragment.adapter.loadMoreComplete();
        }
    }

    SelvoliaRecordCallback(SelvoliaRecordFragment fragment) {
        this.fragment = fragment;
    }

}
