/*
 * Renders report rows for the full report list, adding the forwarded-from tag on top of the shared
 * section-list binding.
 */
package com.zenvarix.app.workreport.adapter.reportlist;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.app.workreport.activity.reportlist.AllReportListFragment;

import java.util.List;

public class AllReportListAdapter extends BaseReportListAdapter {
    public AllReportListAdapter(Context context, List<AllReportListFragment.ReportSectionItemData> data) {
        super(context, data);
    }

    @Override
    protected final void convert(BaseViewHolder helper, AllReportListFragment.ReportSectionItemData item) {
        super.convert(helper, item);
        // Must run after super.convert, because it replaces the title max width that the base
        // binding has just set.
        bindForwardTag(helper,item);
    }
}
