/*
 * Shows the sub-categories of one category, each row holding its name and a two-column grid of
 * course cards. setCategory supplies the category and its position, and rebinds every row. A
 * header tap goes through ThirdCategoryClickListener to dispatchSubCategory, which adds that
 * stored position as the parent index.
 */
package com.zenvarix.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res8.LayoutRes;
import app.res8.ViewIds;

import com.zenvarix.course.model.CourseCateBean;

public final class ThirdLevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private CourseCateBean.CateListDTO category;
    private Context context;
    /**
     * Overwritten on each bind, so it refers only to the grid of the last row bound.
     */
    private CourseCardAdapter courseAdapter;
    /**
     * Position of the current category, reported as the parent position when a sub-category is
     * tapped.
     */
    private int selectedPosition = 0;
    private ThirdLevelListener listener;


    public interface ThirdLevelListener {
        void onSubCategoryClick(int parentPosition, int position);
    }

    public ThirdLevelAdapter(Context context) {
        this.context = context;
        this.category = null;
    }

    public void setCategory(CourseCateBean.CateListDTO item, int position) {
        category = item;
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(LayoutRes.abroad_third_course_category_adpater, parent, false);
        return new ThirdLevelViewHolder(view);

    }

    @Override
    public int getItemCount() {
        // A null category, a null sub-category list and an empty one all give zero rows; only a
        // non-empty list gives its size.
        if (category == null) {
            return 0;
        } else if (category.getSubCateList() == null || category.getSubCateList().size() <= 0) {
            return 0;
        } else {
            return category.getSubCateList().size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ThirdLevelViewHolder levelViewHolder = (ThirdLevelViewHolder) holder;
        if (category != null) {
            // true selects the horizontal card formula: the width minus an extra 82 dp, and height
            // = width / 1.33.
            courseAdapter = new CourseCardAdapter(context, true, category.getSubCateList().get(position).getCurriculumList());
            levelViewHolder.title.setText(category.getSubCateList().get(position).getCateName());
            // A new layout manager and adapter on each bind replace whatever a recycled holder
            // showed.
            levelViewHolder.subRecycler.setLayoutManager(new GridLayoutManager(context, 2));
            levelViewHolder.subRecycler.setAdapter(courseAdapter);
            // This position is the sub-category row; dispatchSubCategory pairs it with the parent
            // index.
            levelViewHolder.levelLayout.setOnClickListener(new ThirdCategoryClickListener(this, position));
        }
    }

    static final class ThirdLevelViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        RecyclerView subRecycler;
        ConstraintLayout levelLayout;

        public ThirdLevelViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(ViewIds.tv_cate_name);
            subRecycler = itemView.findViewById(ViewIds.second_recycler_view);
            levelLayout = itemView.findViewById(ViewIds.lay_third_level);
        }
    }

    /**
     * With no listener set, or with null, taps are dropped.
     */
    public void setListener(ThirdLevelListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing without a listener. Otherwise the listener receives (parent position, tapped
     * row).
     */
    public static void dispatchSubCategory(ThirdLevelAdapter adapter, int position) {
        ThirdLevelListener listener = adapter.listener;
        if (listener != null) {
            listener.onSubCategoryClick(adapter.selectedPosition, position);
        }
    }
}
