/*
 * Appends a page of study-situation records from the server to the fragment's adapter and toggles
 * between the list and a no-data hint. The JSON body is mapped to StudySituationListBean; a
 * failure leaves the screen as it is.
 */
package com.zenvarix.course.ui;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.course.model.StudySituationListBean;

import java.util.List;

final class StudySituationCallback implements OblatixCallBack.IRequestResponse {
    final StudyListFragment adapterHolder;

    StudySituationCallback(StudyListFragment studyListFragment) {
        this.adapterHolder = studyListFragment;
    }

    @Override
    public final void onFail(String str, String str2, Object obj) {
    }

    @Override
    public final void onSuccess(Object obj) {
        StudySituationListBean studySituationListBean = JSON.toJavaObject((JSONObject) obj, StudySituationListBean.class);
        // Items are appended rather than replacing earlier pages, and the list is shown.
        if (studySituationListBean != null && studySituationListBean.list != null && !studySituationListBean.list.isEmpty()) {
            this.adapterHolder.studyAdapter.addData((List) studySituationListBean.list);
            this.adapterHolder.refreshLayout.setVisibility(View.VISIBLE);
            this.adapterHolder.noDataHint.setVisibility(View.GONE);
            return;
        }
        // A null, missing or empty list shows the hint and hides the list, unless earlier
        // responses already filled it.
        if (this.adapterHolder.studyAdapter.getItemCount() > 1) {
            return;
        }
        this.adapterHolder.refreshLayout.setVisibility(View.GONE);
        this.adapterHolder.noDataHint.setVisibility(View.VISIBLE);
    }
}
