/*
 * Lists third-level category names and reports the position of a tapped row to an optional
 * ItemClickListener. setData swaps the whole list and redraws every row.
 */
package com.zenvarix.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res8.LayoutRes;
import app.res8.ViewIds;

import com.zenvarix.course.model.ThirdCourseCategory;

import java.util.ArrayList;

public final class PopCategoryAdapter extends RecyclerView.Adapter<PopCategoryAdapter.CategoryViewHolder> {

    private Context context;
    private ArrayList<ThirdCourseCategory> categories;
    /**
     * May be null. It is read when the tap happens, so a listener set after binding still receives
     * taps on rows already bound.
     */
    ItemClickListener clickListener;

    public PopCategoryAdapter(Context context, ArrayList<ThirdCourseCategory> data) {
        this.context = context;
        this.categories = data;

    }

    /**
     * Accepts null, which empties the list because getItemCount then returns 0.
     */
    public void setData(ArrayList<ThirdCourseCategory> data) {
        categories = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutRes.pop_course_category_adapter, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        holder.title.setText(categories.get(position).cate_name);
        // Captures this bind's position, which is the value onItemClick receives.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != clickListener) {
                    clickListener.onItemClick(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return null == categories ? 0 : categories.size();
    }

    public void setClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    final class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(ViewIds.tv_cate_name);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
