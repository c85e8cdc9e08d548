/*
 * Shows the child categories of a SecondCourseCategory as a grid of square covers with names. Rows
 * read category.child at bind and click time. Clicks go through CategoryClickListener2 to
 * openCategory, which launches ActivityCategory with the child's id and name plus entryType,
 * entryFrom and the position. entryType and entryFrom stay 0 until setCategory supplies them.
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

import com.zenvarix.course.model.SecondCourseCategory;
import com.zenvarix.course.model.ThirdCourseCategory;
import com.zenvarix.course.ui.ActivityCategory;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public final class ThirdCategoryAdapter extends RecyclerView.Adapter {
    private Context context;
    private SecondCourseCategory category;
    private int entryType;
    private int entryFrom;

    final class ThirdCategoryViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView coverView;
        TextView nameView;

        public ThirdCategoryViewHolder(View itemView) {
            super(itemView);
            // three columns in the space left beside the 92dp side area and margins
            float width = (DensityUtil.getScreenWidth()
                    - DensityUtil.dp2px(context, 92f) - context.getResources()
                    .getDimensionPixelSize(DimenAndFontIds.default_margin) * 3) / 3;
            coverView = itemView.findViewById(ViewIds.img_cover);
            nameView = itemView.findViewById(ViewIds.tv_cate_name);
            // Example: with a 1080 px screen, 92dp as 276 px and a 30 px default_margin, width is
            // (1080 - 276 - 90) / 3 = 238. That value is used for both sides of the cover and for
            // the label width.
            coverView.getLayoutParams().width = (int)width;
            coverView.getLayoutParams().height = (int)width;
            nameView.getLayoutParams().width = (int)width;
        }
    }

    public static void openCategory(ThirdCategoryAdapter adapter, int position) {

        // Reads the adapter's fields when clicked, so it uses the category and entry values
        // current at that moment, together with the position captured at bind time.
        ActivityCategory.launchWithSelection(adapter.context, adapter.category.child.get(position)
                .id, adapter.category.child.get(position).cate_name, adapter.entryType, adapter
                .entryFrom, position);
    }

    public ThirdCategoryAdapter(Context context, SecondCourseCategory category) {
        this.context = context;
        this.category = category;
    }

    public final void setCategory(SecondCourseCategory category, int entryType, int entryFrom) {
        this.category = category;
        // The refresh is requested before the entry values are stored. This still works because
        // openCategory reads them only when a row is clicked.
        notifyDataSetChanged();
        this.entryType = entryType;
        this.entryFrom = entryFrom;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ThirdCategoryViewHolder holder = (ThirdCategoryViewHolder)viewHolder;
        holder.coverView.setImageURI(category.child.get(position).pic_show);
        holder.nameView.setText(category.child.get(position).cate_name);
        // A new listener on each bind ties the click to this row's current position.
        holder.itemView
                .setOnClickListener(new CategoryClickListener2(this,
                        position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(LayoutRes.third_course_category_adapter, parent, false);
        return new ThirdCategoryViewHolder(itemView);
    }

    @Override
    public final int getItemCount() {
        // A null category or a null child list shows no cells.
        SecondCourseCategory category = this.category;
        if (category != null) {
            ArrayList<ThirdCourseCategory> child = category.child;
            if (child != null) {
                return child.size();
            }
        }
        return 0;
    }
}
