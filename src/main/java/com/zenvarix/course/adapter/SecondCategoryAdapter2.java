/*
 * Shows second-level categories as a column of images with one highlighted row, and reports the
 * chosen row to a SecondSelectListener. Binding and selectItem share selectedPosition, which
 * decides which row carries the indicator and the white background. Images load through Glide with
 * a blank drawable as fallback.
 */
package com.zenvarix.course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.DrawableIds;
import app.res8.ColorRes;
import app.res8.LayoutRes;
import app.res8.ViewIds;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenvarix.course.model.CourseCateBean;

import java.util.List;

public final class SecondCategoryAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CourseCateBean.CateListDTO> items;
    private Context context;
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private int selectedPosition = 0;
    private SecondSelectListener listener;

    public SecondCategoryAdapter2(Context context, List<CourseCateBean.CateListDTO> data) {
        this.items = data;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutRes.abroad_second_course_category_adpater, parent, false);
        return new SecondCategoryViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SecondCategoryViewHolder viewHolder = (SecondCategoryViewHolder) holder;
        // Both branches set visibility and background, so a recycled row never keeps a stale
        // highlight.
        if (position == selectedPosition) {
            viewHolder.indicator.setVisibility(View.VISIBLE);
            viewHolder.itemView.setBackgroundColor(Color.WHITE);
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space in the layout, so rows don't
            // reflow when the selection moves.
            viewHolder.indicator.setVisibility(View.INVISIBLE);
            viewHolder.itemView.setBackgroundColor(context.getResources().getColor(ColorRes.C6));
        }
        // The blank drawable shows while loading and on failure. DiskCacheStrategy.ALL keeps both
        // the source and the transformed image on disk.
        Glide.with(context).load(items.get(position).getPicUrl()).error(DrawableIds.photo_blank).placeholder(DrawableIds.photo_blank).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.image);

        // The position captured here stays current, because selectItem rebinds every row.
        viewHolder.itemView.setOnClickListener(v -> selectItem(this, position));
    }

    static final class SecondCategoryViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        View indicator;

        public SecondCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(ViewIds.cate_img);
            indicator = itemView.findViewById(ViewIds.view_indicator);
        }
    }

    public interface SecondSelectListener {
        void onSecondSelected(int position);
    }

    /**
     * Must be set before any row is tapped.
     */
    public void setListener(SecondSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the highlight and redraws all rows, so the old row loses its indicator, then notifies
     * the fragment through the listener. A null listener throws here.
     */
    public static void selectItem(SecondCategoryAdapter2 adapter, int position) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        adapter.listener.onSecondSelected(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
