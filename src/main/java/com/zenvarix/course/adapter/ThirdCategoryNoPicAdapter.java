/*
 * Lists third-level categories as text-only cells in two columns. Each cell launches
 * ActivityCategory through openCategory with the category's id and name, the entry values and its
 * position. setCategories replaces the list and the entry values together before refreshing, and
 * until then entryType and entryFrom are 0. Row clicks are wired through a ProductClickListener
 * created with this adapter, the position and kind 2.
 */
package com.zenvarix.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res8.DimenAndFontIds;
import res.LayoutRes;
import app.res8.ViewIds;
import app.util.DensityUtil;
import app.workreport.adapter.ProductClickListener;

import com.zenvarix.course.model.ThirdCourseCategory;
import com.zenvarix.course.ui.ActivityCategory;

import java.util.ArrayList;

public final class ThirdCategoryNoPicAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<ThirdCourseCategory> categories;
    private int entryType;
    private int entryFrom;


    final class ThirdCategoryNoPicViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public ThirdCategoryNoPicViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ViewIds.tv_cate_name);
            // two columns, height keeps a 113:40 ratio
            float width = (DensityUtil.getScreenWidth()
                    - DensityUtil.dp2px(context, 92f) - context.getResources()
                    .getDimensionPixelSize(DimenAndFontIds.default_margin) * 3) / 2;
            // Example: with a 1080 px screen, 92dp as 276 px and a 30 px default_margin, width is
            // (1080 - 276 - 90) / 2 = 357, and height is 40 × 357 / 113 ≈ 126 after truncation.
            // Here the sizes are applied to the whole item view.
            itemView.getLayoutParams().width = (int)width;
            itemView.getLayoutParams().height = (int)(40f * width / 113f);
        }
    }

    /**
     * Reads the list and the entry values at click time, so the position must still be valid in
     * the list current at that moment.
     */
    public static void openCategory(ThirdCategoryNoPicAdapter nopic, int position) {
        ActivityCategory.launchWithSelection(nopic.context,
                nopic.categories.get(position).id, nopic.categories.get(position).cate_name,
                nopic.entryType, nopic.entryFrom, position);
    }

    public ThirdCategoryNoPicAdapter(Context context, ArrayList<ThirdCourseCategory> categories) {
        this.context = context;
        this.categories = categories;
    }

    public final void setCategories(ArrayList<ThirdCourseCategory> categories, int entryType, int entryFrom) {
        this.categories = categories;
        this.entryType = entryType;
        this.entryFrom = entryFrom;
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ThirdCategoryNoPicViewHolder holder = (ThirdCategoryNoPicViewHolder)viewHolder;
        holder.nameView.setText(categories.get(position).cate_name);
        holder.itemView
                .setOnClickListener(new ProductClickListener(this, position, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(LayoutRes.third_course_category_nopic_adapter, parent, false);
        return new ThirdCategoryNoPicViewHolder(itemView);
    }

    @Override
    public final int getItemCount() {
        // A null list shows no cells.
        return categories == null ? 0 : categories.size();
    }
}
