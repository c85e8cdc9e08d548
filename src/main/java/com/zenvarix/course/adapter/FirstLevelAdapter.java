/*
 * Shows the sub-levels of one first-level category given through setCategory, each row a title
 * with a nested grid. Rows come from the category's children; with none, a single row stands for
 * the category itself. Binding picks the grid content from which lists are present and from
 * is_have_pic: course cards, text tiles or picture tiles. Header taps open ActivityCategory
 * through one of three static handlers. Each handler passes an id and a name, the selected
 * first-level position and the row.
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

import com.zenvarix.course.model.FirstCourseCategory;
import com.zenvarix.course.model.ThirdCourseCategory;
import com.zenvarix.course.ui.ActivityCategory;

import java.util.ArrayList;

public final class FirstLevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private FirstCourseCategory category;
    private Context context;
    /**
     * These three grid adapters are reassigned on each bind, so each one points at the grid of the
     * last row bound.
     */
    private ThirdCategoryAdapter secondGridAdapter;
    private ThirdCategoryNoPicAdapter thirdGridAdapter;

    /**
     * Index of the chosen first-level category; it is handed to the nested grids and to
     * ActivityCategory.
     */
    private int selectedPosition = 0;
    private CourseInfoAdapter courseInfoAdapter;


    public FirstLevelAdapter(Context context) {
        this.context = context;
        this.category = null;
    }

    /**
     * Until this is called, category is null and there are no rows. notifyDataSetChanged rebinds
     * every row against the new category.
     */
    public void setCategory(FirstCourseCategory item, int position) {
        category = item;
        selectedPosition = position;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(LayoutRes.second_course_category_adpater, parent, false);
        return new FirstLevelViewHolder(view);

    }

    @Override
    public int getItemCount() {

        // Cases: a null category gives 0 rows, a category with no children gives 1 row for itself,
        // and one with 4 children gives 4.
        if (category == null) {
            return 0;
        } else if (category.child == null || category.child.size() <= 0) {
            return 1;
        } else {
            return category.child.size();
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FirstLevelViewHolder levelViewHolder = (FirstLevelViewHolder) holder;

        if (category != null) {
            // neither sub-categories nor courses: only the title is shown
            if ((category.child == null || category.child.size() == 0)
                    && (category.course_list == null || category.course_list.size() == 0)) {
                levelViewHolder.title.setText(category.cate_name);
                levelViewHolder.subRecycler.setVisibility(View.GONE);
                // This row is the category itself, so the tap uses the same arguments as
                // dispatchFirstCategory.
                levelViewHolder.levelLayout.setOnClickListener(v -> onClick(this, position));
                return;
            }
            // With children, position indexes child; otherwise getItemCount gave a single row, so
            // position is 0.
            if (category.child != null && category.child.size() != 0) {
                levelViewHolder.title.setText(category.child.get(position).cate_name);
                levelViewHolder.levelLayout.setOnClickListener(v -> dispatchChildCategory(this, position));
            } else {
                levelViewHolder.title.setText(category.cate_name);
                levelViewHolder.levelLayout.setOnClickListener(new FirstCategoryClickListener2(this, position));
            }
            // Made visible again because a recycled holder may have been hidden by the title-only
            // case above.
            levelViewHolder.subRecycler.setVisibility(View.VISIBLE);

            // no sub-categories but courses: list the courses directly
            if ((category.child == null || category.child.size() == 0) && (category.course_list != null && category.course_list.size() > 0)) {
                courseInfoAdapter = new CourseInfoAdapter(context, category.course_list);
                levelViewHolder.subRecycler.setLayoutManager(new GridLayoutManager(context, 2));
                levelViewHolder.subRecycler.setAdapter(courseInfoAdapter);
                courseInfoAdapter.setCourses(category.course_list);

            } else {
                // Reached only when the category has children, so child.get(position) is in range.
                // A child with courses and no grandchildren lists those courses in two columns.
                if ((category.child.get(position).child == null || category.child.get(position).child.size() == 0) && (category.child.get(position).course_list != null && category.child.get(position).course_list.size() > 0)) {
                    courseInfoAdapter = new CourseInfoAdapter(context, category.child.get(position).course_list);
                    levelViewHolder.subRecycler.setLayoutManager(new GridLayoutManager(context, 2));
                    levelViewHolder.subRecycler.setAdapter(courseInfoAdapter);
                    courseInfoAdapter.setCourses(category.child.get(position).course_list);

                } else if ((category.child.get(position).child != null && category.child.get(position).child.size() != 0) || (category.child.get(position).course_list != null && category.child.get(position).course_list.size() != 0)) {
                    // A value of "0" gives two-column text tiles; any other value gives a
                    // three-column picture grid. is_have_pic must be non-null, because equals is
                    // called on it.
                    if (category.is_have_pic.equals("0")) {
                        ArrayList<ThirdCourseCategory> categories = category.child.get(position).child;
                        thirdGridAdapter = new ThirdCategoryNoPicAdapter(context, categories);
                        levelViewHolder.subRecycler.setLayoutManager(new GridLayoutManager(context, 2));
                        levelViewHolder.subRecycler.setAdapter(thirdGridAdapter);
                        // Both tile grids receive the selected first-level position and this row's
                        // position.
                        thirdGridAdapter.setCategories(categories, selectedPosition, position);
                    } else {

                        secondGridAdapter = new ThirdCategoryAdapter(context, category.child.get(position));
                        levelViewHolder.subRecycler.setLayoutManager(new GridLayoutManager(context, 3));
                        levelViewHolder.subRecycler.setAdapter(secondGridAdapter);
                        secondGridAdapter.setCategory(category.child.get(position), selectedPosition, position);
                    }

                } else {
                    // A child with neither grandchildren nor courses gets its tile list from
                    // createChildBySelf.
                    ArrayList<ThirdCourseCategory> thirdCategories = category.child.get(position).createChildBySelf();
                    thirdGridAdapter = new ThirdCategoryNoPicAdapter(context, thirdCategories);
                    levelViewHolder.subRecycler.setLayoutManager(new GridLayoutManager(context, 2));
                    levelViewHolder.subRecycler.setAdapter(thirdGridAdapter);
                    thirdGridAdapter.setCategories(thirdCategories, selectedPosition, position);
                }
            }
        }
    }


    final class FirstLevelViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        RecyclerView subRecycler;
        ConstraintLayout levelLayout;

        public FirstLevelViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(ViewIds.tv_cate_name);
            subRecycler = itemView.findViewById(ViewIds.second_recycler_view);
            levelLayout = itemView.findViewById(ViewIds.lay_second_level);
        }
    }


    /**
     * Opens the current first-level category and passes the tapped row as the last argument.
     */
    public static void dispatchFirstCategory(FirstLevelAdapter adapter, int position) {
        Context context = adapter.context;
        FirstCourseCategory category = adapter.category;
        ActivityCategory.launch(context, category.id, category.cate_name, adapter.selectedPosition, position);
    }

    /**
     * Opens the tapped child category, so it is only valid when the category has children.
     */
    public static void dispatchChildCategory(FirstLevelAdapter adapter, int position) {
        ActivityCategory.launch(adapter.context, adapter.category.child.get(position).id, adapter.category.child.get(position).cate_name, adapter.selectedPosition, position);
    }

    /**
     * Same call as dispatchFirstCategory; it is used by the title-only row.
     */
    public static void onClick(FirstLevelAdapter adapter, int position) {
        Context context = adapter.context;
        FirstCourseCategory category = adapter.category;
        ActivityCategory.launch(context, category.id, category.cate_name, adapter.selectedPosition, position);
    }
}
