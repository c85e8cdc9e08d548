/*
 * Fills ListView rows with course cards. getView reuses or inflates a row and its holder, then
 * sets each field from the CourseInfo at that position. The cover style and the live badge are
 * chosen by course_type and live_status, the study-progress views by app config and visitor state,
 * and the downloaded badge by the download store. displayMode is fixed in the constructor and
 * selects swipe handling, HTML titles and extra-view visibility.
 */
package com.zenvarix.course.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import app.core.CommonUtils;
import app.res8.DimenAndFontIds;
import app.res8.DrawableResources;
import app.res8.LayoutRes;
import app.res8.StringResources;
import app.db.msg.DownloadFileDao;
import app.config.AppConfigUtils;
import app.course.holder.CourseViewHolder;

import com.zenvarix.model.CourseInfo;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.nineoldandroid.animal.swipelistview.SwipeListView;
import com.twitter.sdk.android.core.models.AppHelper;

import java.util.List;

/**
 * ListView adapter for course rows. Each row view keeps its CourseViewHolder in its tag, so a
 * recycled row still shows another course until every field below is reset.
 */
public final class CourseListAdapter extends BaseAdapter {

    public interface CourseClickListener{
        void onSelected();
    }

    private final Context context;
    /**
     * Read on every bind. It decides whether the parent is handled as a SwipeListView (1), whether
     * the title is parsed as HTML (3) and whether the extra view is hidden (4 or 5).
     */
    private final int displayMode;
    public static final int MODE_DEFAULT = 0;
    private List<CourseInfo> courses;

    public CourseListAdapter(Context context, List<CourseInfo> mCourseData) {
        this.courses = mCourseData;
        this.context = context;
        this.displayMode = 2;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the ListView never calls getView or getItem for it.
        return null == courses ? 0 : courses.size();
    }

    @Override
    public Object getItem(int position) {
        return courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final CourseInfo detailInfo = courses.get(position);
        final CourseViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means layout params declared on the layout's root are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(LayoutRes.abroad_courselist_item, null);
            holder = new CourseViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CourseViewHolder) convertView.getTag();
        }
        SwipeListView listView = null;
        if (displayMode == 1) {
            // In swipe mode the parent must be a SwipeListView; any other parent throws
            // ClassCastException.
            listView = (SwipeListView) parent;
            listView.recycle(convertView, position);
        }
        Context context = this.context;

        if (displayMode != 1) {
            holder.root.setVisibility(View.INVISIBLE);
        } else {
            // The row position is kept in the button's tag, so a click handler can tell which row
            // was tapped.
            holder.deleteButton.setTag(Integer.valueOf(position));
            holder.deleteButton.setOnClickListener(new OptionalClickListener());
        }

        CommonUtils.setTextOrHide(detailInfo.course_tag, holder.statusTag, holder.typeTag);
        // This is reset on every bind because the live-status branches below hide it, and a
        // recycled row would otherwise stay hidden.
        holder.progressText.setVisibility(View.VISIBLE);
        holder.time.setText(detailInfo.time);
        // This clears the clock icon that a not-yet-started live course adds, so a recycled row
        // does not keep it.
        holder.time.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // The corner radius is read in pixels from a dimension resource and shared by both cover
        // styles below.
        RoundingParams params = RoundingParams.fromCornersRadius(context.getResources().getDimensionPixelSize(DimenAndFontIds.oblatix_pie_image_round));
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(context.getResources());
        // Type 2 gets the video mark, a black rounded background and a centred placeholder. Every
        // other type gets a stretched FIT_XY placeholder and no video mark.
        if (detailInfo.course_type == 2) {
            holder.liveStatus.setVisibility(View.GONE);
            builder.setBackground(ContextCompat.getDrawable(context, DrawableResources.bg_corner_8_black));
            builder.setPlaceholderImage(ContextCompat.getDrawable(context, DrawableResources.icon_default));
            builder.setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            builder.setRoundingParams(params);
            GenericDraweeHierarchy hierarchy = builder.build();
            holder.videoMark.setVisibility(View.VISIBLE);
            holder.cover.setHierarchy(hierarchy);
        } else {
            holder.videoMark.setVisibility(View.GONE);
            builder.setPlaceholderImage(ContextCompat.getDrawable(context, DrawableResources.icon_default));
            builder.setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            builder.setRoundingParams(params);
            GenericDraweeHierarchy hierarchy = builder.build();
            holder.cover.setHierarchy(hierarchy);
            // For type 3, live_status 1 shows the start time with a clock icon and hides the
            // progress text, 2 clears the time, and any other value shows a record or ended label.
            if (detailInfo.course_type == 3) {
                holder.liveStatus.setVisibility(View.VISIBLE);
                int live_status = detailInfo.live_status;
                if (live_status == 1) {
                    holder.progressText.setVisibility(View.GONE);
                    holder.liveStatus.setBackground(ContextCompat.getDrawable(context, DrawableResources.live_time_bg));
                    holder.liveStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    holder.liveStatus.setText(StringResources.str_course_livestatus_unbegin);
                    holder.time.setText(context.getString(StringResources.str_course_live_starttime_title, detailInfo.time_livestart_display));
                    holder.time.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.ic_clock, 0, 0, 0);
                } else if (live_status == 2) {
                    holder.progressText.setVisibility(View.GONE);
                    holder.liveStatus.setBackground(ContextCompat.getDrawable(context, DrawableResources.live_ing_bg));
                    holder.liveStatus.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.live_in_icon, 0, 0, 0);
                    holder.liveStatus.setText(StringResources.str_course_livestatus_in);
                    holder.time.setText("");
                } else {
                    holder.liveStatus.setBackground(ContextCompat.getDrawable(context, DrawableResources.live_end_bg));
                    holder.liveStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    if (detailInfo.isLiveRecord()) {
                        holder.liveStatus.setText(StringResources.course_live_record);

                    } else {
                        holder.liveStatus.setText(StringResources.str_course_livestatus_end);
                    }
                }
            } else {
                holder.liveStatus.setVisibility(View.GONE);
            }
        }
        // The hierarchy built above supplies the placeholder and rounding while this image loads.
        holder.cover.setImageURI(detailInfo.image_small);


        if (displayMode == 3) {
            holder.title.setText(Html.fromHtml(detailInfo.title));
        } else {
            holder.title.setText(detailInfo.title);
        }

        // When progress is hidden in config, this overrides the visibility reset earlier, so
        // neither the badge nor the text shows.
        if (AppConfigUtils.isStudyProgressHidden()) {
            holder.badge.setVisibility(View.GONE);
            holder.progressText.setVisibility(View.GONE);
        } else {
            // Visitors lose only the badge; the progress text is still filled in below.
            if (AppHelper.isVisitor()) {
                holder.badge.setVisibility(View.GONE);
            } else {
                holder.badge.setVisibility(View.VISIBLE);
            }
            // study_speed is drawn against a maximum of 100, so a value of 50 fills half the
            // badge.
            holder.badge.setMax(100);
            holder.badge.setProgress(detailInfo.study_speed);
            // The cast truncates toward zero: uv_per 0.456 becomes 45.6, then 45, giving "45%".
            String percent = ((int) (detailInfo.uv_per * 100)) + "%";
            holder.progressText.setText(context.getString(StringResources.str_course_study_rate, percent));
        }

        if (displayMode == 4 || displayMode == 5) {
            holder.extra.setVisibility(View.INVISIBLE);
        }
        // The downloaded badge can only show for video courses (type 2) or live recordings, and
        // only when the download store reports the course_id as downloaded.
        if (detailInfo.course_type == 2 || detailInfo.isLiveRecord()) {

            if (DownloadFileDao.isDownloaded(detailInfo.course_id)) {
                holder.recordBadge.setVisibility(View.VISIBLE);
            } else {
                holder.recordBadge.setVisibility(View.GONE);
            }

        } else {
            holder.recordBadge.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * The list is not redrawn here; the caller must call notifyDataSetChanged.
     */
    public void setCourses(List<CourseInfo> totalCourse) {
        this.courses = totalCourse;
    }
}
