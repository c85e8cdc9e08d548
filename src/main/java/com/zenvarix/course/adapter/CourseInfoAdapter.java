/*
 * Shows courses as fixed-size cards in a RecyclerView, loading each cover into a Fresco
 * SimpleDraweeView with rounded corners and a placeholder. The view holder sizes its views once
 * from the screen width. onBindViewHolder rebuilds the drawee hierarchy and the live-status badge
 * for each row from course_type and live_status. Clicks go through CourseClickListener, which
 * reads this adapter's context, so that context must be an Activity.
 */
package com.zenvarix.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res8.DimenAndFontIds;
import app.res8.DrawableResources;
import res.LayoutRes;
import app.res8.StringResources;
import app.res8.ViewIds;
import app.util.DensityUtil;

import com.zenvarix.model.CourseInfo;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public final class CourseInfoAdapter extends RecyclerView.Adapter {
    /**
     * Package-visible so CourseClickListener can read it; it is also used for inflating rows and
     * for sizing them in the view holder.
     */
    Context context;
    private ArrayList<CourseInfo> courses;

    final class CourseInfoViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView coverView;
        LinearLayout liveStatusLayout;
        TextView liveStatusView;
        TextView courseNameView;

        public CourseInfoViewHolder(View itemView) {
            super(itemView);

            coverView = itemView.findViewById(ViewIds.img_course);
            liveStatusLayout = itemView.findViewById(ViewIds.lay_live_status);
            liveStatusView = itemView.findViewById(ViewIds.tv_live_status);
            courseNameView = itemView.findViewById(ViewIds.tv_course_name);

            // two columns, cover keeps a 120:87 ratio
            float itemWidth = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(context, 92f)
                    - context.getResources().getDimensionPixelSize(DimenAndFontIds.default_margin) * 3) / 2;
            // Example: with a 1080 px screen, 92dp converting to 276 px and a 30 px
            // default_margin, width is (1080 - 276 - 90) / 2 = 357, and height is 357 × 87 / 120 ≈
            // 258 after truncation.
            coverView.getLayoutParams().width = (int) itemWidth;
            coverView.getLayoutParams().height = (int) (itemWidth * 87f / 120f);
            // The live-status layout is given exactly the cover's width and height.
            liveStatusLayout.getLayoutParams().width = (int) itemWidth;
            liveStatusLayout.getLayoutParams().height = (int) (itemWidth * 87f / 120f);
            courseNameView.getLayoutParams().width = (int) itemWidth;
        }
    }


    public CourseInfoAdapter(Context context, ArrayList<CourseInfo> courses) {
        this.context = context;
        this.courses = courses;
    }

    /**
     * Replaces the whole list and redraws every row; a null list shows no cards.
     */
    public final void setCourses(ArrayList<CourseInfo> courses) {
        this.courses = courses;
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CourseInfoViewHolder holder = (CourseInfoViewHolder) viewHolder;
        CourseInfo course = courses.get(position);
        // A fresh hierarchy is built on each bind, so a recycled holder last bound to a type-2
        // course loses its overlay when it is rebound to another type.
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(context.getResources());
        RoundingParams rp = RoundingParams.fromCornersRadius(context.getResources().
                getDimensionPixelSize(DimenAndFontIds.oblatix_pie_image_round));

        // course_type 2 adds the img_classroom_m overlay and never shows the live-status badge.
        // Type 3 shows the badge, and any other type hides it.
        if (course.course_type == 2) {
            holder.liveStatusLayout.setVisibility(View.GONE);
            builder.setOverlay(context.getResources().getDrawable(DrawableResources.img_classroom_m));
            builder.setPlaceholderImage(context.getResources().getDrawable(DrawableResources.icon_default));
            builder.setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            builder.setRoundingParams(rp);
            GenericDraweeHierarchy hierarchy = builder.build();
            holder.coverView.setHierarchy(hierarchy);
        } else {
            builder.setPlaceholderImage(context.getResources().getDrawable(DrawableResources.icon_default));
            builder.setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            builder.setRoundingParams(rp);
            GenericDraweeHierarchy hierarchy = builder.build();
            holder.coverView.setHierarchy(hierarchy);

            if (course.course_type == 3) {
                holder.liveStatusLayout.setVisibility(View.VISIBLE);
                // live_status 1 and 2 pick fixed texts, and only status 2 shows live_in_icon. Any
                // other value shows the record text or the ended text depending on isLiveRecord.
                // The other branches clear the drawables so a recycled row does not keep that
                // icon.
                if (course.live_status == 1) {
                    holder.liveStatusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    holder.liveStatusView.setText(StringResources.str_course_livestatus_unbegin);
                } else if (course.live_status == 2) {
                    holder.liveStatusView.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.live_in_icon, 0, 0, 0);
                    holder.liveStatusView.setText(StringResources.str_course_livestatus_in);
                } else {
                    holder.liveStatusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    if (course.isLiveRecord()) {
                        holder.liveStatusView.setText(StringResources.course_live_record);
                    } else {
                        holder.liveStatusView.setText(StringResources.str_course_livestatus_end);
                    }
                }
            } else {
                holder.liveStatusLayout.setVisibility(View.GONE);
            }
        }
        holder.coverView.setImageURI(course.image_small);
        holder.courseNameView.setText(course.title);
        // A new listener on each bind ties the click to the course currently shown in this row.
        holder.itemView.setOnClickListener(new CourseClickListener(this, course));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context, not the parent's.
        View itemView = LayoutInflater.from(context).inflate(LayoutRes.third_course_info_adapter, parent, false);
        return new CourseInfoViewHolder(itemView);
    }

    @Override
    public final int getItemCount() {
        // A null list shows no cards.
        return courses == null ? 0 : courses.size();

    }
}
