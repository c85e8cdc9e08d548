/*
 * Shows a sectioned performance-check list. The caller passes the layouts for content rows and
 * section heads. Both kinds of element are ActivityPerforCheck.GridItemData: heads supply a header
 * title, and content rows wrap a PerforCheckSecondLevelItem that carries a title, a weight and two
 * scores.
 */
package com.zenvarix.app.workreport.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.zenvarix.app.workreport.activity.ActivityPerforCheck;
import com.zenvarix.app.workreport.model.PerforCheckSecondLevelItem;

import app.res5.ViewIds;

import java.util.List;

public class PerforCheckSectionAdapter
        extends BaseSectionQuickAdapter {

    public PerforCheckSectionAdapter(int layoutResId, int sectionHeadResId,
                                     List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected final void convertHead(final BaseViewHolder helper,
                               final SectionEntity item) {
        // The base adapter routes header elements here. Only their header string is shown.
        ActivityPerforCheck.GridItemData firstLevelItem =
                (ActivityPerforCheck.GridItemData) item;
        helper.setText(ViewIds.tv_section_title, firstLevelItem.header);
    }

    @Override
    protected final void convert(BaseViewHolder helper, Object item) {
        PerforCheckSecondLevelItem model = ((ActivityPerforCheck.GridItemData) item).t;
        helper.setText(ViewIds.tv_child_title, model.title);
        // The weight gets a percent sign, so a weight of 30 shows as "30%". The self and manager
        // scores are shown as they are.
        helper.setText(ViewIds.tv_weight, model.weight + "%");
        helper.setText(ViewIds.tv_selfscore, model.self_score);
        helper.setText(ViewIds.tv_manager_score, model.manager_score);
    }
}
