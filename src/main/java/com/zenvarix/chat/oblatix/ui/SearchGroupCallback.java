/*
 * Handles the reply to the scanner's group search. On a live screen, a non-null reply is mapped to
 * SearchGroupInfo and passed to ApplyJoinActivity under "groupinfo", and then the scanner closes.
 * A failure only restarts the preview.
 */
package com.zenvarix.chat.oblatix.ui;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.model.SearchGroupInfo;
import com.zenvarix.baselib.log.LogUtil;

import app.res3.StringIds;

final class SearchGroupCallback implements OblatixCallBack.IRequestResponse {
    final SearchCaptureActivity outerActivity;

    SearchGroupCallback(SearchCaptureActivity scaViar) {
        this.outerActivity = scaViar;
    }

    @Override
    public void onFail(final String code, final String msg, final Object object) {
        final JSONObject jsonObject = (JSONObject) object;
        // A failure shows no toast here; it restarts the camera preview after 500 ms unless the
        // activity is closing.
        if (!this.outerActivity.isFinishing()) {
            this.outerActivity.restartPreviewAfter(500L);
        }

    }

    @Override
    public void onSuccess(final Object object) {
        // The reply is cast to JSONObject but held as JSON, the type JSON.toJavaObject accepts.
        final JSON json = (JSONObject) object;
        if (!this.outerActivity.isFinishing() && json != null) {
            LogUtil.log("SearchCaptureAct", "response:" + json.toString());
            SearchGroupInfo searchGroupInfo = JSON.toJavaObject(json, SearchGroupInfo.class);
            Intent intent = new Intent(this.outerActivity, ApplyJoinActivity.class);
            intent.putExtra("groupinfo", searchGroupInfo);
            this.outerActivity.startActivity(intent);
            this.outerActivity.finish();
        } else {
            // A closing screen or an empty reply shows a generic network toast. Scanning resumes
            // after 500 ms unless the screen is closing.
            this.outerActivity.showToastResource(StringIds.str_net_unknown, true);
            if (!this.outerActivity.isFinishing()) {
                this.outerActivity.restartPreviewAfter(500L);
            }
        }

    }
}
