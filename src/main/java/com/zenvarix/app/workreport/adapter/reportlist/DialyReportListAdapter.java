/*
 * Shows daily report sections in a list: each section header gets the base header content plus
 * information about users who have not submitted. Tapping through opens the unsubmitted-user
 * screen with code 4 and the section's report begin time.
 */
package com.zenvarix.app.workreport.adapter.reportlist;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.zenvarix.app.workreport.activity.reportlist.BaseWorkReportListFragment;
import com.zenvarix.app.workreport.activity.reportlist.UnsubmitUserAct;

import java.util.List;

/**
 * 日报列表适配器
 */
public class DialyReportListAdapter extends BaseReportListAdapter {

    public DialyReportListAdapter(List<BaseWorkReportListFragment.ReportSectionItemData> list) {
        super(list);
    }


    @Override
    protected final void convertHeadContent(BaseViewHolder helper, BaseWorkReportListFragment.ReportSectionItemData item) {
        super.convertHeadContent(helper, item);
        bindUnsubmitInfo(helper, item);
    }

    @Override
    protected void convertHead(BaseViewHolder holder, SectionEntity item) {
        // Every header item is cast to ReportSectionItemData, so a header of any other
        // SectionEntity type throws ClassCastException here.
        convertHeadContent(holder, (BaseWorkReportListFragment.ReportSectionItemData) item);
    }

    /**
     * 打开未填写日报用户列表
     */
    @Override
    protected final void openUnsubmitUsers(BaseWorkReportListFragment.ReportSectionItemData item) {
        UnsubmitUserAct.start(mContext, 4, item.getReportBegTime());
    }
}
