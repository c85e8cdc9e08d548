/*
 * Binds the second-level category list. selectedPosition, which starts at -1 so that no row is
 * selected, picks the row to highlight. A click goes through SecondCategoryClickListener, which
 * writes the package-private selectedPosition and listener fields directly, then rebinds.
 * setCategories replaces the list and the selection together.
 */
package com.zenvarix.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res8.LayoutRes;
import app.res8.ViewIds;

import com.zenvarix.course.model.SecondCourseCategory;

import java.util.ArrayList;

public final class SecondCategoryAdapter extends RecyclerView.Adapter {
    /**
     * Package-private so SecondCategoryClickListener can call it; it must be set before any row is
     * clicked.
     */
    SecondCategoryListener listener;
    /**
     * -1 matches no position, so no row is highlighted until a click or setCategories.
     */
    int selectedPosition = -1;
    private ArrayList<SecondCourseCategory> secondCategories;
    private Context context;

    public SecondCategoryAdapter(Context context, ArrayList<SecondCourseCategory> data) {
        this.context = context;
        this.secondCategories = data;
    }


    public void setCategories(ArrayList<SecondCourseCategory> secondCategories, int position) {
        this.secondCategories = secondCategories;
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(LayoutRes.pop_course_category_adapter, parent, false);
        return new SecondCategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SecondCategoryViewHolder secondHolder = (SecondCategoryViewHolder) holder;
        // A selected row gets the C11 colour only if its category has a non-empty child list;
        // otherwise it looks the same as an unselected row (C6).
        if (position == this.selectedPosition) {
            if (this.secondCategories.get(position).child != null && secondCategories.get(position).child.size() > 0) {
                secondHolder.itemView.setBackgroundColor(context.getResources().getColor(app.res8.ColorRes.C11));
            } else {
                secondHolder.itemView.setBackgroundColor(context.getResources().getColor(app.res8.ColorRes.C6));

            }
        } else {
            secondHolder.itemView.setBackgroundColor(context.getResources().getColor(app.res8.ColorRes.C6));
        }
        secondHolder.nameView.setText(this.secondCategories.get(position).cate_name);
        // Each bind makes a new listener that captures this position.
        secondHolder.itemView.setOnClickListener(new SecondCategoryClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        return secondCategories == null ? 0 : secondCategories.size();
    }

    public void setListener(SecondCategoryListener listener) {
        this.listener = listener;
    }

    public interface SecondCategoryListener {
        void onCategorySelected(int position);
    }

    final class SecondCategoryViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public SecondCategoryViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ViewIds.tv_cate_name);
        }
    }

}
