/*
 * Shows first-level course categories as a single-selection list. onBindViewHolder styles the row
 * at selectedPosition as highlighted (indicator, bold C7 text, white background) and every other
 * row as plain, and gives each row a CategoryClickListener that holds its position. A click goes
 * through the static selectPosition, which stores the index, redraws every row and then reports
 * the index to the CategorySelectListener. updateData replaces the list and the selection
 * together.
 */
package com.zenvarix.course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.course.model.FirstCourseCategory;
import com.zenvarix.course.ui.ActivityAllCourse;

import java.util.ArrayList;

import app.res8.ColorRes;
import app.res8.LayoutRes;
import app.res8.ViewIds;

/**
 * 一级分类adapter
 */
public final  class FirstCategoryAdapter extends RecyclerView.Adapter<FirstCategoryAdapter.CategoryViewHolder> {

    private ArrayList<FirstCourseCategory> categories;
    private Context context;
    /**
     * Starts at 0, so the first row is highlighted until a click or updateData changes it; an
     * index outside the list highlights no row.
     */
    private int selectedPosition = 0 ;
    private CategorySelectListener selectListener;

    public FirstCategoryAdapter(Context context,ArrayList<FirstCourseCategory> list ) {
        this.categories = list;
        this.context = context;
    }


    /**
     * The list and the selection are swapped before one full redraw, so rows rebind against both
     * new values at once.
     */
    public void updateData(ArrayList<FirstCourseCategory> list,int selectedPosition) {
        this.categories = list;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    final class CategoryViewHolder extends RecyclerView.ViewHolder{
        TextView nameView;
        View indicatorView;
        public CategoryViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ViewIds.tv_cate_name);
            indicatorView = itemView.findViewById(ViewIds.view_indicator);
        }
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // Both branches set the indicator, text color, typeface and background, so a recycled row
        // never keeps the other state.
        if (position ==  selectedPosition){
            holder.indicatorView.setVisibility(View.VISIBLE);
            holder.nameView.setTextColor(context.getResources().getColor(ColorRes.C7));
            holder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.itemView.setBackgroundColor(Color.WHITE);
        }else {
            holder.indicatorView.setVisibility(View.INVISIBLE);
            holder.nameView.setTextColor(context.getResources().getColor(ColorRes.C_666666));
            holder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.itemView.setBackgroundColor(context.getResources().getColor(ColorRes.C6));
        }
        holder. nameView.setText(categories.get(position).cate_name);
        // A new listener is attached on every bind with the current position; updates in this
        // class use full redraws, which rebind every row and keep those positions current.
        holder.itemView.setOnClickListener(new CategoryClickListener(this,position));
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(context).inflate(LayoutRes.first_course_category_adpater,parent,false);
        return new CategoryViewHolder(view);
    }

    /**
     * A full redraw moves the highlight. selectListener must be set before any click.
     */
    public static void selectPosition(FirstCategoryAdapter adapter, int position) {
        // Stored before the redraw so that rebinding rows compare against the new index.
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        // 监听器持有所属的 ActivityAllCourse,由其处理分类切换
        adapter.selectListener.selectCallback(position);
    }

    public void setSelectListener(CategorySelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface  CategorySelectListener{
        void selectCallback(int index);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return categories == null ? 0 : categories.size();
    }
}
