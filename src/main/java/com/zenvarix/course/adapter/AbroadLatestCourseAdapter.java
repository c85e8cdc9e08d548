/*
 * Binds CourseInfo items into course list rows through BaseQuickAdapter, with
 * LatestCourseItemViewHolder caching each row's views. For each row, convert first resets state a
 * recycled view may carry. It then picks the image hierarchy and live badge from course_type (2, 3
 * or other) and live_status, and sets the image and title. Last, it shows the downloaded hint only
 * for type 2 or live-record courses that DownloadFileDao reports as downloaded. The class adds no
 * fields of its own, so everything a row shows is rebuilt from its item on each bind.
 */
package com.zenvarix.course.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.model.CourseInfo;
import com.zenvarix.uicomp.widget.CircleProgressView;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import app.core.CommonUtils;
import app.db.msg.DownloadFileDao;
import app.res8.DimenAndFontIds;
import app.res8.DrawableResources;
import app.res8.LayoutRes;
import app.res8.StringResources;
import app.res8.ViewIds;

import java.util.List;

public class AbroadLatestCourseAdapter extends BaseQuickAdapter<CourseInfo, AbroadLatestCourseAdapter.LatestCourseItemViewHolder> {


    /**
     * Every row inflates the same abroad_courselist_item layout, and the list becomes the
     * adapter's data.
     */
    public AbroadLatestCourseAdapter(List<CourseInfo> courseItems) {
        super(LayoutRes.abroad_courselist_item, courseItems);
    }

    /**
     * Holders are recycled, so the time text and icon are reset first and the live badge
     * visibility is set on every path; otherwise a row would keep them from the course bound
     * before.
     */
    @Override
    protected void convert(LatestCourseItemViewHolder viewHolder, CourseInfo item) {
        Context mContext = this.mContext;
        viewHolder.backLayout.setVisibility(View.INVISIBLE);
        CommonUtils.setTextOrHide(item.course_tag, viewHolder.tagOneView, viewHolder.tagTwoView);
        //默认重置 viewholder 状态
        viewHolder.studyProportionView.setVisibility(View.VISIBLE);
        // Reset because the not-started live branch replaces this text with the start time and
        // adds a clock icon.
        viewHolder.timeView.setText(item.time);
        viewHolder.timeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        GenericDraweeHierarchy hierarchy;
        // The radius is read from a dimension resource in whole pixels and applied to all four
        // corners.
        final float topCornerRadius = mContext.getResources().getDimensionPixelSize(DimenAndFontIds.oblatix_pie_image_round);

        RoundingParams roundingParams = RoundingParams.fromCornersRadius(topCornerRadius);
        // A fresh builder and hierarchy are made on every bind, so each row gets the placeholder
        // scale type and background for its own course type.
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(mContext.getResources());

        // Type 2 rows show the video overlay, a black rounded background and a centered
        // placeholder, and never the live badge.
        if (item.course_type == 2) {
            viewHolder.liveStatusView.setVisibility(View.GONE);
            builder.setBackground(ContextCompat.getDrawable(mContext, DrawableResources.bg_corner_8_black));
            builder.setPlaceholderImage(ContextCompat.getDrawable(mContext, DrawableResources.icon_default));
            builder.setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            builder.setRoundingParams(roundingParams);
            hierarchy = builder.build();
            viewHolder.videoLayout.setVisibility(View.VISIBLE);
            viewHolder.courseImage.setHierarchy(hierarchy);
        } else {
            // Every other type hides the video overlay and stretches the placeholder over the
            // whole image with FIT_XY.
            viewHolder.videoLayout.setVisibility(View.GONE);
            builder.setPlaceholderImage(ContextCompat.getDrawable(mContext, DrawableResources.icon_default));
            builder.setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            builder.setRoundingParams(roundingParams);
            hierarchy = builder.build();
            viewHolder.courseImage.setHierarchy(hierarchy);
            // Only type 3 shows the live badge; live_status 1 and 2 are handled explicitly and any
            // other value is treated as ended.
            if (item.course_type == 3) {
                viewHolder.liveStatusView.setVisibility(View.VISIBLE);

                if (item.live_status == 1) {
                    viewHolder.studyProportionView.setVisibility(View.GONE);
                    viewHolder.liveStatusView.setBackground(ContextCompat.getDrawable(mContext, DrawableResources.live_time_bg));
                    viewHolder.liveStatusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    viewHolder.liveStatusView.setText(StringResources.str_course_livestatus_unbegin);

                    // Example: time_livestart_display is inserted into the
                    // str_course_live_starttime_title format, replacing the plain item.time set
                    // during the reset.
                    viewHolder.timeView.setText(mContext.getString(StringResources.str_course_live_starttime_title,
                            item.time_livestart_display));
                    viewHolder.timeView.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.ic_clock, 0, 0, 0);
                } else if (item.live_status == 2) {
                    viewHolder.studyProportionView.setVisibility(View.GONE);
                    viewHolder.liveStatusView.setBackground(ContextCompat.getDrawable(mContext, DrawableResources.live_ing_bg));
                    viewHolder.liveStatusView.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.live_in_icon, 0, 0, 0);
                    viewHolder.liveStatusView.setText(StringResources.str_course_livestatus_in);
                    // A row that is live now shows no time text.
                    viewHolder.timeView.setText("");
                } else {
                    viewHolder.liveStatusView.setBackground(ContextCompat.getDrawable(mContext, DrawableResources.live_end_bg));
                    viewHolder.liveStatusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    // An ended type 3 row reads as a recording when isLiveRecord is true, and as
                    // plainly ended otherwise.
                    if (item.isLiveRecord()) {
                        viewHolder.liveStatusView.setText(StringResources.course_live_record);
                    } else {
                        viewHolder.liveStatusView.setText(StringResources.str_course_livestatus_end);
                    }
                }
            } else
                viewHolder.liveStatusView.setVisibility(View.GONE);
        }
        // The image is requested after the hierarchy is set, so it draws with the placeholder and
        // rounding picked above.
        viewHolder.courseImage.setImageURI(item.image_small);
        viewHolder.titleView.setText(item.title);

        // The progress circle and the proportion text end up hidden for every row, whatever its
        // type or live status.
        viewHolder.studyProgress.setVisibility(View.GONE);

        viewHolder.studyProportionView.setVisibility(View.GONE);
        // Example: a type 2 course always reaches the downloaded lookup by course_id, while a type
        // 1 or 3 course reaches it only if isLiveRecord returns true.
        if (item.course_type != 2 && !item.isLiveRecord()) {
            //非视频课程且非直播回放时不显示下载提示
            viewHolder.downloadedHintView.setVisibility(View.GONE);
        } else {
            //根据是否已下载展示或隐藏下载提示信息
            if (DownloadFileDao.isDownloaded(item.course_id)) {
                viewHolder.downloadedHintView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.downloadedHintView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Looks up every row view once by id when created, so convert can use the fields directly on
     * each bind.
     */
    public static class LatestCourseItemViewHolder extends BaseViewHolder {

        public LinearLayout backLayout;
        public SimpleDraweeView courseImage;
        public TextView titleView;
        public TextView timeView;
        public TextView liveStatusView;
        public TextView tagOneView;
        public TextView tagTwoView;
        public CircleProgressView studyProgress;
        public TextView studyProportionView;
        public TextView studyProportionTitleView;
        public TextView studyStatusView;
        public TextView downloadedHintView;
        public View lineView;
        public RelativeLayout videoLayout;

        /**
         * Each field is taken from the inflated row; an id missing from the layout leaves its
         * field null.
         */
        LatestCourseItemViewHolder(View view) {
            super(view);
            backLayout = view.findViewById(ViewIds.back);
            courseImage = view.findViewById(ViewIds.img_course);
            studyProgress = view.findViewById(ViewIds.v_circle_study_progress);
            titleView = view.findViewById(ViewIds.tv_title);
            timeView = view.findViewById(ViewIds.tv_time);
            liveStatusView = view.findViewById(ViewIds.tv_live_status);
            tagOneView = view.findViewById(ViewIds.tv_tag_one);
            tagTwoView = view.findViewById(ViewIds.tv_tag_two);
            studyProportionView = view.findViewById(ViewIds.tv_study_proportion);
            studyProportionTitleView = view.findViewById(ViewIds.tv_study_proportion_title);
            studyStatusView = view.findViewById(ViewIds.tv_study_status);
            downloadedHintView = view.findViewById(ViewIds.tv_downloaded_hint);
            Button passagewayPagelogBut = view.findViewById(ViewIds.btn_delete);
            lineView = view.findViewById(ViewIds.view_line);
            videoLayout = view.findViewById(ViewIds.rl_video);
        }
    }

}
