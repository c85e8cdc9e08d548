/*
 * Binds one course row: it resets the holder's tags, builds the cover image hierarchy, and picks
 * the live-status badge, title, study text, rate text and download badge from the CourseInfo
 * fields. The last two int arguments steer the layout. i is stored as the delete button's tag, and
 * i2 selects the delete handling, HTML titles (3) and the hidden extra view (4 or 5). course_type
 * chooses the cover style: 2 adds an overlay, and 3 adds a live badge driven by live_status. Study
 * text depends on app config and on whether the user is a visitor. The cover's hierarchy is set
 * before its image URI, so the placeholder and rounding apply to that load.
 */
package app.course;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenvarix.course.adapter.CourseListAdapter2;
import com.zenvarix.model.CourseInfo;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.twitter.sdk.android.core.models.AppHelper;

import javax.annotation.Nullable;

import app.db.msg.DownloadFileDao;
import app.res8.ColorRes;
import app.res8.DimenAndFontIds;
import app.res8.DrawableResources;
import app.res8.StringResources;

import app.common.StringUtils;
import app.course.holder.CourseViewHolder;
import app.config.AppConfigUtils;

public final class CourseItemBinder {
    public static void bind(Context context, CourseViewHolder courseViewHolder, CourseInfo courseInfo, int i, int i2, @Nullable final CourseListAdapter2.OnDeleteListener onDeleteListener) {
        int listMode = app.res8.ViewIds.listMode;
        if (i2 == 1) {
            // The row position goes in the tag so the delete listener can read which row was
            // clicked from the view it receives.
            courseViewHolder.deleteButton.setTag(Integer.valueOf(i));
            courseViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null listener makes the click a no-op instead of failing.
                    CourseListAdapter2.OnDeleteListener listener = onDeleteListener;
                    if (listener != null) {
                        listener.onDeleteItem(view);
                    }
                }
            });
        } else {
            courseViewHolder.root.setVisibility(View.INVISIBLE);
        }
        // Defaults are restored on every bind, so a recycled holder does not keep the tags, clock
        // icon or hidden progress text from the row it showed before.
        courseViewHolder.statusTag.setVisibility(View.GONE);
        courseViewHolder.typeTag.setVisibility(View.GONE);
        courseViewHolder.progressText.setVisibility(View.VISIBLE);
        courseViewHolder.time.setText(courseInfo.time);
        courseViewHolder.time.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // One corner radius, read from a dimension resource, is shared by both cover branches so
        // every cover gets the same rounding.
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(context.getResources().getDimensionPixelSize(DimenAndFontIds.oblatix_pie_image_round));
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(context.getResources());
        // Type 2 covers get an overlay drawable and never show the live badge. Every other type
        // gets the plain hierarchy and may show the badge.
        if (courseInfo.course_type == 2) {
            courseViewHolder.liveStatus.setVisibility(View.GONE);
            builder.setOverlay(context.getResources().getDrawable(DrawableResources.ic_video_blank));
            builder.setPlaceholderImage(context.getResources().getDrawable(DrawableResources.icon_default));
            builder.setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            builder.setRoundingParams(roundingParams);
            GenericDraweeHierarchy hierarchy = builder.build();
            courseViewHolder.cover.setHierarchy(hierarchy);
        } else {
            builder.setPlaceholderImage(context.getResources().getDrawable(DrawableResources.icon_default));
            builder.setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            builder.setRoundingParams(roundingParams);
            GenericDraweeHierarchy hierarchy = builder.build();
            courseViewHolder.cover.setHierarchy(hierarchy);
            if (courseInfo.course_type == 3) {
                courseViewHolder.liveStatus.setVisibility(View.VISIBLE);
                int liveStatus = courseInfo.live_status;
                // Status 1 shows the not-yet-started badge and swaps the time text for a
                // start-time line with a clock icon. Status 2 shows the in-progress badge and
                // empties the time. Any other value is treated as ended.
                if (liveStatus == 1) {
                    courseViewHolder.progressText.setVisibility(View.GONE);
                    courseViewHolder.liveStatus.setBackgroundDrawable(context.getResources().getDrawable(DrawableResources.live_time_bg));
                    courseViewHolder.liveStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    courseViewHolder.liveStatus.setText(StringResources.str_course_livestatus_unbegin);
                    courseViewHolder.time.setText(context.getString(StringResources.str_course_live_starttime_title, courseInfo.time_livestart_display));
                    courseViewHolder.time.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.ic_clock, 0, 0, 0);
                } else if (liveStatus == 2) {
                    courseViewHolder.progressText.setVisibility(View.GONE);
                    courseViewHolder.liveStatus.setBackgroundDrawable(context.getResources().getDrawable(DrawableResources.live_ing_bg));
                    courseViewHolder.liveStatus.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.live_in_icon, 0, 0, 0);
                    courseViewHolder.liveStatus.setText(StringResources.str_course_livestatus_in);
                    courseViewHolder.time.setText("");
                } else {
                    courseViewHolder.liveStatus.setBackgroundDrawable(context.getResources().getDrawable(DrawableResources.live_end_bg));
                    courseViewHolder.liveStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    // An ended live course that is a recording gets the recording label instead of
                    // the plain ended label.
                    if (courseInfo.isLiveRecord()) {
                        courseViewHolder.liveStatus.setText(StringResources.course_live_record);
                    } else {
                        courseViewHolder.liveStatus.setText(StringResources.str_course_livestatus_end);
                    }
                }
            } else {
                courseViewHolder.liveStatus.setVisibility(View.GONE);
            }
        }
        // This runs after setHierarchy in both branches, so the image loads with the placeholder
        // and rounding chosen above.
        courseViewHolder.cover.setImageURI(courseInfo.image_small);
        if (i2 == 3) {
            // Only i2 == 3 parses the title as HTML, so markup in the title is rendered rather
            // than shown as text.
            courseViewHolder.title.setText(Html.fromHtml(courseInfo.title));
        } else {
            courseViewHolder.title.setText(courseInfo.title);
        }
        // When config hides study info, only the badge and rate text are hidden. studySpeed keeps
        // whatever visibility and text it already had.
        if (AppConfigUtils.shouldHideStudyInfo()) {
            courseViewHolder.badge.setVisibility(View.GONE);
            courseViewHolder.progressText.setVisibility(View.GONE);
        } else {
            // Visitors get the study text filled in but not shown.
            if (AppHelper.isVisitor()) {
                courseViewHolder.studySpeed.setVisibility(View.GONE);
            } else {
                courseViewHolder.studySpeed.setVisibility(View.VISIBLE);
            }
            // Zero or negative progress counts as not studied, and 100 or more counts as finished.
            // For example, 37 becomes "已学习：37%" in color C7.
            if (courseInfo.study_speed <= 0) {
                courseViewHolder.studySpeed.setText("未学习");
                courseViewHolder.studySpeed.setTextColor(ContextCompat.getColor(context, ColorRes.C_FF5C5C));
            } else if (courseInfo.study_speed >= 100) {
                courseViewHolder.studySpeed.setText("已学完");
                courseViewHolder.studySpeed.setTextColor(ContextCompat.getColor(context, ColorRes.C_666666));
            } else {
                TextView textView = courseViewHolder.studySpeed;
                StringBuilder text = StringUtils.newBuilder("已学习：");
                text.append(courseInfo.study_speed);
                text.append("%");
                textView.setText(text.toString());
                courseViewHolder.studySpeed.setTextColor(ContextCompat.getColor(context, ColorRes.C7));
            }
            // uv_per is treated as a fraction and truncated to a whole percent. For example, 0.456
            // gives (int) 45.6 = 45, shown as "45%".
            String rateText = androidx.camera.camera2.internal.TextFieldHelper.append(new StringBuilder(), (int) (courseInfo.uv_per * 100.0f), "%");
            courseViewHolder.progressText.setText(rateText);
            View view = courseViewHolder.studyRateLabel;
            // studyRateLabel may be absent from some layouts, so it is null-checked before use.
            if (view != null) {
                view.setVisibility(View.VISIBLE);
                courseViewHolder.studyRateLabel.setText(context.getString(StringResources.str_course_study_rate, ""));
            }
            int liveStatus = courseInfo.live_status;
            // This check ignores course_type. Any item whose live_status is 1 or 2 loses its rate
            // text and label.
            if (liveStatus == 2 || liveStatus == 1) {
                courseViewHolder.progressText.setVisibility(View.GONE);
                if (courseViewHolder.studyRateLabel != null) {
                    courseViewHolder.studyRateLabel.setVisibility(View.GONE);
                }
            }
        }
        if (i2 == 4 || i2 == 5) {
            courseViewHolder.extra.setVisibility(View.INVISIBLE);
        }
        // The downloaded badge is only possible for type 2 courses and live recordings. It is
        // visible only when DownloadFileDao reports this course_id as downloaded.
        if (courseInfo.course_type == 2 || courseInfo.isLiveRecord()) {
            if (DownloadFileDao.isDownloaded(courseInfo.course_id)) {
                courseViewHolder.recordBadge.setVisibility(View.VISIBLE);
            } else {
                courseViewHolder.recordBadge.setVisibility(View.GONE);
            }
        } else {
            courseViewHolder.recordBadge.setVisibility(View.GONE);
        }
    }
}
