/*
 * Shows course cards, each with a cover image, a title, a video overlay and a new-course badge.
 * Each view holder sizes its card once, when it is created, from the screen width; the horizontal
 * flag picks one of two width and aspect-ratio formulas. A bind attaches a PositionClickListener
 * that carries this adapter and the row position. openCourse starts the detail activity for a
 * given position using the adapter's context and list.
 */
package com.zenvarix.course.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res8.DimenAndFontIds;
import app.res8.LayoutRes;
import app.res8.ViewIds;
import app.util.DensityUtil;
import app.workreport.adapter.PositionClickListener;

import com.zenvarix.course.model.CourseCateBean;
import com.zenvarix.course.ui.ActivityCourseDetail;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public final class CourseCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * May be null, in which case getItemCount reports zero and no row is ever bound.
     */
    private List<CourseCateBean.CateListDTO.SubCateListDTO.CurriculumListDTO> courses;
    /**
     * Read in the view holder constructor, so it must be set before any holder is created; it
     * chooses the card width and aspect ratio.
     */
    private boolean horizontal;

    public CourseCardAdapter(Context context, boolean isHorizontal, List<CourseCateBean.CateListDTO.SubCateListDTO.CurriculumListDTO> data) {
        this.context = context;
        this.courses = data;
        this.horizontal = isHorizontal;
    }

    @Override
    public int getItemCount() {
        return courses == null ? 0 : courses.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(LayoutRes.abroad_third_course_category_adapter, parent, false);
        return new CourseCardViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CourseCardViewHolder categoryViewHolder = (CourseCardViewHolder) holder;
        categoryViewHolder.cover.setImageURI(courses.get(position).image_big);
        categoryViewHolder.title.setText(courses.get(position).getTitle());
        // A new listener is made on every bind, so it carries the position of this bind together
        // with the code 1.
        categoryViewHolder.itemView.setOnClickListener(new PositionClickListener(this, position, 1));
        // The video overlay shows only when course_type is 2, and the badge shows for any nonzero
        // is_new.
        categoryViewHolder.videoLayout.setVisibility(courses.get(position).course_type == 2 ? View.VISIBLE : View.GONE);
        categoryViewHolder.newBadge.setVisibility(courses.get(position).is_new != 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Non-static inner class, so the constructor can read context and horizontal from the
     * enclosing adapter.
     */
    final class CourseCardViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView cover;
        TextView title;
        RelativeLayout videoLayout;
        private ImageView newBadge;

        public CourseCardViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(ViewIds.img_cover);
            title = itemView.findViewById(ViewIds.tv_cate_name);
            videoLayout = itemView.findViewById(ViewIds.rl_video);
            newBadge = itemView.findViewById(ViewIds.img_new);


            // two cards per row in the width left after the margins
            float picWidth;
            // Horizontal example: on a 1080 px screen with 246 px for the 82 dp and a 48 px
            // margin, width = (1080 - 246 - 144) / 2 = 345 and height = 345 / 1.33 ≈ 259. The
            // other branch gives (1080 - 144) / 2 = 468 and 468 / 1.8 = 260.
            if (horizontal) {
                picWidth = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(context, 82.0F)
                        - context.getResources().getDimensionPixelSize(DimenAndFontIds.default_margin) * 3) / 2;
                int picHeight = (int) (picWidth / 1.33);
                cover.getLayoutParams().height = picHeight;
                videoLayout.getLayoutParams().height = picHeight;
            } else {
                picWidth = (DensityUtil.getScreenWidth() - context.getResources().getDimensionPixelSize(DimenAndFontIds.default_margin) * 3) / 2;
                int picHeight = (int) (picWidth / 1.8);
                cover.getLayoutParams().height = picHeight;
                videoLayout.getLayoutParams().height = picHeight;
            }
            // Cover, title and overlay share one width so their edges line up. The badge is a
            // quarter of the width and a sixth of it tall, so a 345 px card gives an 86 by 57
            // badge.
            cover.getLayoutParams().width = (int) picWidth;
            title.getLayoutParams().width = (int) picWidth;
            newBadge.getLayoutParams().width = (int) (picWidth / 4.0F);
            newBadge.getLayoutParams().height = (int) (picWidth / 6.0F);
            videoLayout.getLayoutParams().width = (int) picWidth;
        }
    }

    /**
     * Casts context to Activity, so the adapter must have been built with an Activity context. The
     * fixed string is passed as start's third argument.
     */
    public static void openCourse(CourseCardAdapter adapter, int position) {
        ActivityCourseDetail.start((Activity) adapter.context, adapter.courses.get(position).course_id, "\u8bfe\u5802\u5206\u7c7b");
    }
}
