package com.zenvarix.course.ui;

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
        // Results are appended with addData, so successive responses add to the list.
        StudySituationListBean studySituationListBean = (StudySituationListBean) JSON.toJavaObject((JSONObject) obj, StudySituationListBean.class);
        if (studySituationListBean != null && studySituationListBean.list != null && !studySituationListBean.list.isEmpty()) {
            this.adapterHolder.studyAdapter.addData((List) studySituationListBean.list);
            // 0 is View.VISIBLE and 8 is View.GONE.
            this.adapterHolder.refreshLayout.setVisibility(0);
            this.adapterHolder.noDataHint.setVisibility(8);
            return;
        }
        // A null, missing or empty list shows the hint and hides the list, unless earlier
        // responses already filled it.
        if (this.adapterHolder.studyAdapter.getItemCount() > 1) {
            return;
        }
        this.adapterHolder.refreshLayout.setVisibility(8);
        this.adapterHolder.noDataHint.setVisibility(0);
    }
}
