/*
 * Shows monthly report sections in a list: headers get the base header content plus
 * unsubmitted-user information. Opening unsubmitted users starts UnsubmitUserAct with code 6 and
 * the section's report begin time.
 */
package com.zenvarix.app.workreport.adapter.reportlist;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.zenvarix.app.workreport.activity.reportlist.BaseWorkReportListFragment;
import com.zenvarix.app.workreport.activity.reportlist.UnsubmitUserAct;

import java.util.List;

public class MonthlyReportListAdapter extends BaseReportListAdapter {

    public MonthlyReportListAdapter(List<BaseWorkReportListFragment.ReportSectionItemData> list) {
        super(list);
    }

    @Override
    protected final void convertHeadContent(BaseViewHolder helper, BaseWorkReportListFragment.ReportSectionItemData item) {
        super.convertHeadContent(helper, item);
        bindUnsubmitInfo(helper, item);
    }

    @Override
    protected void convertHead(BaseViewHolder holder, SectionEntity item) {
        // Casts each header to ReportSectionItemData so the final convertHeadContent override
        // handles it; other SectionEntity types fail the cast.
        convertHeadContent(holder, (BaseWorkReportListFragment.ReportSectionItemData) item);
    }

    @Override
    protected final void openUnsubmitUsers(BaseWorkReportListFragment.ReportSectionItemData item) {
        // Passes code 6, where the daily adapter passes 4 and the weekly adapter passes 5.
        UnsubmitUserAct.start(mContext, 6, item.getReportBegTime());
    }
}
