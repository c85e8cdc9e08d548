/*
 * Binds rows for related reports: an icon chosen by report type, the title, the time and the
 * content text.
 */
package com.zenvarix.app.workreport.adapter.reportlist;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.app.workreport.constant.ReportTypeImg;
import com.zenvarix.app.workreport.model.ReportItem;
import com.zenvarix.app.workreport.view.ReportItemContentView;

import app.res5.LayoutRes;
import app.res5.ViewIds;

import java.util.List;

public class RelateReportListAdapter extends BaseQuickAdapter {
    public RelateReportListAdapter(List data) {
        super(LayoutRes.item_report_relate, data);
    }

    /**
     * Items arrive untyped and are cast to ReportItem; any other element fails with
     * ClassCastException at bind time.
     */
    @Override
    protected final void convert(BaseViewHolder helper, Object item) {
        ReportItem data = (ReportItem) item;
        // The header image comes from the ReportTypeImg entry for reportType rather than from a
        // user avatar.
        helper.setImageResource(ViewIds.view_header, ReportTypeImg.getEnumByType(data.reportType).getDrawable());
        helper.setText(ViewIds.tv_name_title, data.title);
        helper.setText(ViewIds.tv_time, data.time);
        ReportItemContentView view = helper.getView(ViewIds.contentview);
        view.setData(data.content);
    }
}
