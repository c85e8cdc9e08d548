/*
 * Handles the people-list response for UnsubmitUserAct. A non-null success stops the refresh
 * spinner and disables pull-down refresh. When the parsed data has a list, it then builds a new
 * PeopleListAdapter over it, shows the total, adds the header view and installs the adapter. A
 * failure only stops the spinner, and both paths do nothing once the activity is finishing.
 */
package com.zenvarix.app.workreport.activity.reportlist;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.adapter.reportlist.PeopleListAdapter;
import com.zenvarix.app.workreport.model.PeopleItem;
import com.zenvarix.app.workreport.model.PeopleListData;

import res.Strings;

import java.util.ArrayList;

final class UnsubmitCallback implements OblatixCallBack.IRequestResponse {
    final UnsubmitUserAct act;

    @Override
    public void onSuccess(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        if (jsonObject == null) {
            return;
        }
        if (act.isFinishing()) {
            return;
        }
        act.refreshLayout.endRefreshing();
        // After the first successful reply, the list can no longer be pulled to refresh.
        act.refreshLayout.setPullDownRefreshEnable(false);

        PeopleListData data = JSON.toJavaObject(jsonObject, PeopleListData.class);
        if (data != null) {
            ArrayList<PeopleItem> list = data.list;
            if (list != null) {
                act.adapter = new PeopleListAdapter(list);
                // The total text and header are set only when a list came back.
                act.tvTotal.setText( act.getString( Strings.report_unsubmit_num,data.total));
                act.adapter.addHeaderView( act.headerView );
                act.recyclerView.setAdapter( act.adapter );

            }
        }

    }

    @Override
    public void onFail(String errorCode, String error, Object response) {
        JSONObject jsonObject = (JSONObject) response;
        if (act.isFinishing()) {
            return;
        }
        act.refreshLayout.endRefreshing();

    }

    UnsubmitCallback(UnsubmitUserAct act) {
        this.act = act;
    }
}
