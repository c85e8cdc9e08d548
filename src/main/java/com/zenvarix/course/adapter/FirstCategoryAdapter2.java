/*
 * Binds the first-level category list of a category picker, highlighting the row at
 * selectedPosition. Each bind sets the indicator, text colour and background from that position
 * and attaches a FirstCategoryClickListener. A click reaches selectCategory, which moves the
 * selection, rebinds all rows and reports the position to FirstCategoryListener. setCategories
 * swaps the list and the selection in one call.
 */
package com.zenvarix.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res8.ColorRes;
import app.res8.LayoutRes;
import app.res8.ViewIds;

import com.zenvarix.course.model.FirstCourseCategory;
import com.zenvarix.course.wedgit.CourseThreeLevelPopup;

import java.util.ArrayList;

public final class FirstCategoryAdapter2 extends RecyclerView.Adapter {

    public interface FirstCategoryListener {
        void onFirstSelected(int position);
    }

    private ArrayList<FirstCourseCategory> categories;
    private Context context;
    private FirstCategoryListener listener;
    /**
     * Adapter position of the highlighted row; row 0 is highlighted until a click or setCategories
     * changes it.
     */
    private int selectedPosition = 0;

    public FirstCategoryAdapter2(Context context, ArrayList<FirstCourseCategory> categories) {
        this.categories = categories;
        this.context = context;
    }

    /**
     * Colours the clicked row at once, rebinds all rows, then notifies the listener.
     */
    public static void selectCategory(FirstCategoryAdapter2 adapter, int position, FirstCategoryViewHolder holder) {
        adapter.selectedPosition = position;
        // Only the background is changed at once; the text colour and indicator update when the
        // rebind below runs.
        holder.itemView.setBackgroundColor(adapter.context.getResources().getColor(ColorRes.C6));
        adapter.notifyDataSetChanged();
        // Called after the rebind is requested; this throws if setListener was never called.
        adapter.listener.onFirstSelected(position);
    }

    /**
     * A selectedPosition outside the new list leaves every row unhighlighted.
     */
    public void setCategories(ArrayList<FirstCourseCategory> Categories, int selectedPosition) {
        this.categories = Categories;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(LayoutRes.first_course_category_adpater, parent, false);
        return new FirstCategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FirstCategoryViewHolder categoryViewHolder = (FirstCategoryViewHolder) holder;
        // Each branch sets the indicator, text colour and background, so a recycled holder never
        // keeps another row's look.
        if (position == selectedPosition) {
            categoryViewHolder.indicatorView.setVisibility(View.VISIBLE);
            categoryViewHolder.nameView.setTextColor(context.getResources().getColor(ColorRes.C7));
            categoryViewHolder.itemView.setBackgroundColor(context.getResources().getColor(ColorRes.C6));
        } else {
            // INVISIBLE keeps the indicator's space, so rows stay aligned whether or not they are
            // selected.
            categoryViewHolder.indicatorView.setVisibility(View.INVISIBLE   );
            categoryViewHolder.nameView.setTextColor(context.getResources().getColor(ColorRes.C_666666));
            categoryViewHolder.itemView.setBackgroundColor(context.getResources().getColor(ColorRes.C_E7E7E7));

        }
        categoryViewHolder.nameView.setText(categories.get(position).cate_name);
        // A new listener per bind captures this bind's position and holder.
        categoryViewHolder.itemView.setOnClickListener(new FirstCategoryClickListener(this, position, categoryViewHolder));
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    public void setListener(FirstCategoryListener listener) {
        this.listener = listener;
    }

    final class FirstCategoryViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        View indicatorView;

        public FirstCategoryViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ViewIds.tv_cate_name);
            indicatorView = itemView.findViewById(ViewIds.view_indicator);
        }
    }

}
