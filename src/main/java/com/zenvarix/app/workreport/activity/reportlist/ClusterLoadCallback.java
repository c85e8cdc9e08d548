/*
 * Opens the cluster map screen from a network response: on success it converts the returned JSON
 * object into a ListMapPotModel and passes its list to VisitClusterShowActivity, using the owning
 * WorkReportPagerAct as the launching context.
 */
package com.zenvarix.app.workreport.activity.reportlist;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.activity.VisitClusterShowActivity;
import com.zenvarix.app.workreport.model.ListMapPotModel;

final class ClusterLoadCallback implements OblatixCallBack.IRequestResponse {
    final WorkReportPagerAct pagerAct;

    ClusterLoadCallback(WorkReportPagerAct act) {
        this.pagerAct = act;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The response object is cast straight to JSONObject, so a success payload of any other
        // type fails here with a ClassCastException.
        VisitClusterShowActivity.start(pagerAct, JSON.toJavaObject((JSONObject) obj, ListMapPotModel.class).list, true);
    }

    @Override
    public final void onFail(String str, String str2, Object obj) {
        JSONObject response = (JSONObject) obj;
    }
}
