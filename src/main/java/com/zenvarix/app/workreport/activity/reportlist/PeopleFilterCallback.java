/*
 * Turns the people-filter response for AllReportListFragment into a ReportPeopleFilterType, stores
 * it on the fragment, caches it per user and redisplays the filter. Failures are ignored, so the
 * fragment keeps its previous filter.
 */
package com.zenvarix.app.workreport.activity.reportlist;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.model.ReportPeopleFilterType;
import com.zenvarix.basic.SessionManager;

import app.common.StringUtils;

final class PeopleFilterCallback implements OblatixCallBack.IRequestResponse {
    final boolean refreshOnLoad;
    final AllReportListFragment fragment;

    PeopleFilterCallback(AllReportListFragment fragment) {
        this.fragment = fragment;
        refreshOnLoad = true;
    }

    @Override
    public void onSuccess(Object o) {
        JSONObject response = (JSONObject) o;
        // A null body or a finishing host activity ends here, before the fragment field or the
        // cache is overwritten.
        if (response == null || fragment.pagerActivity.isFinishing()) {
            return;
        }
        //保存本地
        fragment.peopleFilter = JSON.toJavaObject(response, ReportPeopleFilterType.class);
        // The cache key appends the user id, so each signed-in user keeps a separate saved filter.
        SpUtil.putParcelable(StringUtils.newBuilder("sp_select_people").append(SessionManager.getInstance().getUserId()).toString(), fragment.peopleFilter);
        if (refreshOnLoad) {
            //刷新人员筛选
            fragment.showPeopleFilter();
        }
    }

    @Override
    public void onFail(String errorCode, String showMsg, Object response) {
    }
}
