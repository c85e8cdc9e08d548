/*
 * Lists the people who have not read a work report. Each UnreadReportItem shows an avatar, a
 * nickname and a time. The avatar gets a URL built by CommonUtils from the username, together with
 * the nickname.
 */
package com.zenvarix.app.workreport.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.app.workreport.model.WorkReportDetail;
import com.zenvarix.uicomp.widget.CharacterImageView;

import app.res5.ViewIds;
import res.LayoutIds;

import java.util.List;

import app.core.CommonUtils;

public class UnreadReportAdapter extends BaseQuickAdapter {
    public UnreadReportAdapter(List data) {
        super(LayoutIds.item_unread_report, data);
    }

    @Override protected final void convert(BaseViewHolder baseViewHolder, Object o) {
        WorkReportDetail.UnreadReportItem model = (WorkReportDetail.UnreadReportItem) o;
        CharacterImageView headView = baseViewHolder.getView(ViewIds.image_header);
        // The text size is set on every bind, before showAvatar runs, so recycled rows show their
        // avatar at size 14.
        headView.setTextSize(14);
        headView.showAvatar(CommonUtils.getPersonAvatarUrl(model.username, false), model.nickname);
        baseViewHolder.setText(ViewIds.tv_unread_name, model.nickname);
        baseViewHolder.setText(ViewIds.tv_unread_time, model.time);
    }
}
