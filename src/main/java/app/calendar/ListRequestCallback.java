/*
 * Network callback shared by the work report list fragments. A failure ends the refresh with both
 * flags false. A success closes the pull-down state, stamps the update time and then hands the
 * data to the fragment's parseResponse.
 */
package app.calendar;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

import app.util.DateFormats;

final class ListRequestCallback implements OblatixCallBack.IRequestResponse<JSONObject> {
    final WorkReportListFragment fragment;

    @Override
    public final void onFail(String code, String desc, JSONObject data) {
        fragment.finishRefresh(false, false);
    }

    @Override
    public final void onSuccess(JSONObject data) {
        // The pull view is reset before parsing, so parseResponse can set the final no-more-data
        // state afterwards.
        fragment.pullListView.onPullDownRefreshComplete();
        fragment.pullListView.reset();
        fragment.pullListView.setLastUpdatedLabel(DateFormats.currentDateTime());
        fragment.parseResponse(data);
    }

    ListRequestCallback(WorkReportListFragment fragment) {
        this.fragment = fragment;
    }
}
