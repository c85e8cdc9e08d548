package com.zenvarix.chat.oblatix.ui;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

import app.res3.StringIds;

/**
 * Handles the lookup of a member from a scanned personal code.
 */
final class SearchMemberCallback implements OblatixCallBack.IRequestResponse {
    final SearchCaptureActivity outerActivity;

    SearchMemberCallback(SearchCaptureActivity scaViar) {
        this.outerActivity = scaViar;
    }

    @Override
    public void onFail(final String code, final String msg, final Object object) {
        final JSONObject jsonObject = (JSONObject) object;
        // After a failure, scanning resumes after 500 ms so another code can be tried, unless the
        // screen is closing.
        if (!outerActivity.isFinishing()) {
            outerActivity.restartPreviewAfter(500L);
        }
    }

    @Override
    public void onSuccess(final Object object) {
        final JSONObject jsonObject = (JSONObject) object;
        // A closing screen or an empty reply shows a generic network toast instead of opening the
        // member page; scanning resumes after 500 ms unless the screen is closing.
        if (!outerActivity.isFinishing() && jsonObject != null) {
            SearchCaptureActivity.startSearchedMember(outerActivity, jsonObject);
        } else {
            outerActivity.showToastResource(StringIds.str_net_unknown, true);
            if (!outerActivity.isFinishing()) {
                outerActivity.restartPreviewAfter(500L);
            }
        }
    }
}
