/*
 * Handles the report template list response for WorkReportBaseActivity, ending the pull-to-refresh
 * state and passing the JSON on to handleTemplateResponse.
 */
package com.zenvarix.app.workreport.activity;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

import app.util.DateFormats;

final class ReportCallback implements OblatixCallBack.IRequestResponse {
    final WorkReportBaseActivity parent;

    ReportCallback(WorkReportBaseActivity workReportBaseActivity) {
        this.parent = workReportBaseActivity;
    }

    @Override
    public void onFail(String str, String str2, Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        // On failure, onLoadFinished(false, false) runs unless the activity is finishing.
        if (!this.parent.isFinishing()) {
            this.parent.onLoadFinished(false, false);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        WorkReportBaseActivity workReportBaseActivity = this.parent;
        // Both refresh indicators end and the last-updated label gets the current time before the
        // finishing check, so they run even on a closing activity.
        workReportBaseActivity.refreshListView.onPullDownRefreshComplete();
        workReportBaseActivity.refreshListView.onPullUpRefreshComplete();
        workReportBaseActivity.refreshListView.setLastUpdatedLabel(DateFormats.currentDateTime());
        if (!this.parent.isFinishing()) {
            WorkReportBaseActivity.handleTemplateResponse(this.parent, jSONObject);
        }
    }
}
