/*
 * Lists top-level course categories with a name, a count and a divider, and stays empty until
 * setCategories supplies a list. openCategory launches ActivityCategory for a row with entry
 * values 0 and 0. Each row's click is wired through an ItemActionClickListener built with this
 * adapter, the position and kind 2.
 */
package com.zenvarix.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import res.LayoutRes;
import app.res8.ViewIds;
import app.workreport.adapter.ItemActionClickListener;

import com.zenvarix.course.ui.ActivityCategory;
import com.zenvarix.model.AllCourseCategory;

import java.util.List;

public final class TopCategoryAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<AllCourseCategory> categories;


    final class TopCategoryViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        View lineView;
        TextView numView;

        public TopCategoryViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ViewIds.tv_course_name);
            numView = itemView.findViewById(ViewIds.tv_num);
            lineView = itemView.findViewById(ViewIds.v_line);
        }
    }

    public static void openCategory(TopCategoryAdapter adapter, int position) {

        // Reads the current list when clicked, with the position captured at bind time.
        ActivityCategory.launch(adapter.context, adapter.categories.get(position).id,
                adapter.categories.get(position).cate_name, 0, 0);
    }

    public TopCategoryAdapter(Context context) {
        this.context = context;
    }

    public final void setCategories(List<AllCourseCategory> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TopCategoryViewHolder holder = (TopCategoryViewHolder) viewHolder;
        holder.nameView.setText(categories.get(position).cate_name);
        // Appending "" turns the count into text, so setText receives a CharSequence.
        holder.numView.setText(categories.get(position).num + "");
        // no divider under the last row
        if (position == categories.size() - 1) {
            // Both branches set visibility because a recycled holder may have been hidden when it
            // was the last row; with 3 categories only position 2 hides its line.
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new ItemActionClickListener(this, position, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(LayoutRes.abroad_course_top_cate_item, parent, false);
        return new TopCategoryViewHolder(itemView);
    }

    @Override
    public final int getItemCount() {
        // Empty until setCategories is called with a list.
        return categories == null ? 0 : categories.size();
    }
}
