/*
 * Shared section-list adapter for report lists. Section headers show a title and a formatted item
 * count. Item rows show the title, time, content, an avatar with an unread dot and a status tag. A
 * cap on title width is computed once in the constructor from the screen width and reused on every
 * bind. Subclasses call bindForwardTag after the base convert when rows can carry a forwarded-from
 * name, since that method narrows the title further and resets its padding.
 */
package com.zenvarix.app.workreport.adapter.reportlist;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.app.workreport.activity.reportlist.AllReportListFragment;
import com.zenvarix.app.workreport.model.ReportItem;
import com.zenvarix.app.workreport.view.ReportItemContentView;
import com.zenvarix.uicomp.widget.CharacterImageView;

import app.core.CommonUtils;
import app.res5.ColorResourceIds;
import app.res5.DimenIds;
import app.res5.DrawableIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.util.DensityUtil;

import java.util.List;
import java.util.Locale;

public abstract class BaseReportListAdapter extends BaseSectionQuickAdapter<AllReportListFragment.ReportSectionItemData, BaseViewHolder> {
    /**
     * Upper bound in pixels for the report title; computed once and shared by every row.
     */
    private final int maxTitleWidth;
    /**
     * Kept so binding can resolve strings, colors and dimensions.
     */
    private Context context;

    public BaseReportListAdapter(Context context, List<AllReportListFragment.ReportSectionItemData> data) {
        // Item rows inflate item_report and section headers inflate item_report_header; the base
        // class picks one according to whether the entry is a header.
        super(LayoutRes.item_report, LayoutRes.item_report_header, data);
        this.context = context;
        // Screen width minus the avatar column, a 47 dp gap and the tag width. For example, a 1080
        // px screen, a 120 px head width, 141 px from dp2px and a 150 px tag width give 1080 - 120
        // - 141 - 150 = 669 px.
        maxTitleWidth = DensityUtil.getScreenWidth() - context.getResources().getDimensionPixelOffset(DimenIds.work_head_width) - DensityUtil.dp2px(context, 47) - context.getResources().getDimensionPixelOffset(DimenIds.work_tag_width);
    }

    /**
     * Binds one report row from the wrapped item.t. Views are recycled, so the read dot and tag
     * visibility are set on each bind.
     */
    @Override
    protected void convert(BaseViewHolder helper, AllReportListFragment.ReportSectionItemData item) {
        TextView title = helper.getView(ViewIds.tv_name_title);
        title.setText(item.t.title);
        title.setMaxWidth(maxTitleWidth);
        helper.setText(ViewIds.tv_time, item.t.time);
        ReportItemContentView contentView = helper.getView(ViewIds.contentview);
        contentView.setData(item.t.content);
        final CharacterImageView headerView = helper.getView(ViewIds.view_header);
        // The avatar URL is built from the username, and the nickname is passed along with it.
        headerView.showAvatar(CommonUtils.getPersonAvatarUrl(item.t.username, false), item.t.nickname);
        // The red dot marks unread reports: it is hidden once isRead() is true and shown
        // otherwise.
        if (item.t.isRead()) {
            headerView.setRedDotVisible(View.GONE);
        } else {
            headerView.setRedDotVisible(View.VISIBLE);
        }
        final TextView tag = helper.getView(ViewIds.tv_tag);
        // markStatus picks the tag text, background and text color: 1 is effective, 2 is
        // ineffective, 3 is waiting for my review and 4 is waiting for others' review, while 0
        // hides the tag. Only these five values change the tag.
        switch (item.t.markStatus) {
            case 1: //有效
                tag.setVisibility(View.VISIBLE);
                tag.setText(StringIds.common_effective);
                tag.setBackgroundResource(DrawableIds.bg_work_tag_effective);
                tag.setTextColor(context.getResources().getColor(ColorResourceIds.textcolor_tag_effective));
                break;
            case 2: //无效
                tag.setVisibility(View.VISIBLE);
                tag.setText(StringIds.common_ineffective);
                tag.setBackgroundResource(DrawableIds.bg_work_tag_ineffective);
                tag.setTextColor(context.getResources().getColor(ColorResourceIds.C10));
                break;
            case 3: //待我点评
                tag.setVisibility(View.VISIBLE);
                tag.setText(StringIds.str_wait_me_mark);
                tag.setBackgroundResource(DrawableIds.bg_work_tag_wait_me_mark);
                tag.setTextColor(ContextCompat.getColor(context, ColorResourceIds.C7));
                break;
            case 4: //待他人点评
                tag.setVisibility(View.VISIBLE);
                tag.setText(StringIds.str_wait_other_mark);
                tag.setBackgroundResource(DrawableIds.bg_work_tag_wait_other_mark);
                tag.setTextColor(ContextCompat.getColor(context, ColorResourceIds.C_666666));
                break;
            case 0:
                tag.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shows the forwarded-from name beside the title when fromNickname is non-empty and narrows
     * the title so both fit. With no name, the tag is hidden and the title gets right padding
     * instead. TextUtils.isEmpty treats null and an empty string alike.
     */
    protected final void bindForwardTag(BaseViewHolder helper, AllReportListFragment.ReportSectionItemData item) {
        TextView forward = helper.getView(ViewIds.tv_forward_tag);
        TextView title = helper.getView(ViewIds.tv_name_title);
        if(TextUtils.isEmpty(item.t.fromNickname)){
            forward.setVisibility(View.GONE);
            title.setPadding(0,0,context.getResources().getDimensionPixelOffset(DimenIds.work_title_margin),0);
            title.setMaxWidth(maxTitleWidth);
        }else{
            title.setPadding(0,0,0,0);
            forward.setVisibility(View.VISIBLE);
            forward.setText(item.t.fromNickname);
            title.setMaxWidth(maxTitleWidth);
            // The forward-tag case subtracts 100 dp instead of 47 dp, and also subtracts the
            // forward tag's maximum width, which leaves the title narrower than maxTitleWidth.
            title.setMaxWidth(DensityUtil.getScreenWidth() - context.getResources().getDimensionPixelOffset(DimenIds.work_head_width) - DensityUtil.dp2px(context, 100)
                    - context.getResources().getDimensionPixelOffset(DimenIds.work_tag_width)-
                    context.getResources().getDimensionPixelOffset(DimenIds.work_forwardtag_maxwidth));
        }
    }

    /**
     * Binds a section header: the header text and the count of items in the section. The count is
     * formatted with Locale.US, so number formatting does not follow the device locale.
     */
    @Override
    protected final void convertHead(BaseViewHolder helper, AllReportListFragment.ReportSectionItemData data) {
        helper.setText(ViewIds.tv_header_title, data.header);
        helper.setText(ViewIds.tv_report_num, String.format(Locale.US, context.getString(StringIds.str_report_num), data.subListCount));
    }
}
