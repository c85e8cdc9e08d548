/*
 * Shows forwarded reports in a list: every plain row is routed through convertItemContent, which
 * draws the base item content and then adds forwarding information.
 */
package com.zenvarix.app.workreport.adapter.reportlist;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.app.workreport.activity.reportlist.BaseWorkReportListFragment;

import java.util.List;

public class ForwardReportListAdapter extends BaseReportListAdapter {

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        // The cast requires every list item to be a ReportSectionItemData; any other object throws
        // ClassCastException.
        convertItemContent(holder, (BaseWorkReportListFragment.ReportSectionItemData) o);
    }

    public ForwardReportListAdapter(List<BaseWorkReportListFragment.ReportSectionItemData> list) {
        super(list);
    }

    @Override
    protected final void convertItemContent(BaseViewHolder helper, BaseWorkReportListFragment.ReportSectionItemData item) {
        super.convertItemContent(helper, item);
        bindForwardInfo(helper, item);
    }
}
