/*
 * Handles the reload of ActivityDraftBox's drafts. On success it reloads the drafts with the
 * server time from the reply, refreshes the list and calls stopRefreshing; on failure it only
 * calls stopRefreshing.
 */
package com.zenvarix.app.workreport.activity;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class DraftBoxCallback implements OblatixCallBack.IRequestResponse {

    final ActivityDraftBox box;

    DraftBoxCallback(ActivityDraftBox box) {

        this.box = box;
    }

    @Override
    public final void onSuccess(Object object) {
        JSONObject resultJson = (JSONObject) object;
        if (resultJson != null) {
            if (!this.box.isFinishing()) {
                // "time" must be a numeric string. A missing or non-numeric value throws
                // NumberFormatException before stopRefreshing is reached.
                this.box.loadDrafts(Long.parseLong(resultJson.getString("time")));
                this.box.adapter.notifyDataSetChanged();
                ActivityDraftBox.stopRefreshing(this.box);
            }
        }
    }

    @Override
    public final void onFail(String errorCode, String errorMsg, Object object) {
        JSONObject resultJson = (JSONObject) object;
        ActivityDraftBox.stopRefreshing(this.box);
    }
}
