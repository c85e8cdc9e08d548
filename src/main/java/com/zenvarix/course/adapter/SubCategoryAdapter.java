/*
 * Binds the sub-category list, marking the row at selectedPosition with a different text colour.
 * Every row gets a white background, so only the text colour shows the selection.
 * SubCategoryClickListener writes selectedPosition and calls the listener directly. setSubCates
 * swaps the list and the selection together.
 */
package com.zenvarix.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.res8.ColorRes;
import app.res8.LayoutRes;
import app.res8.ViewIds;

import com.zenvarix.course.model.CourseCateBean;

import java.util.List;

public final class SubCategoryAdapter extends RecyclerView.Adapter {
    SubCategoryListener listener;
    /**
     * -1 means no row is selected until a click or setSubCates sets one.
     */
    int selectedPosition = -1;
    private List<CourseCateBean.CateListDTO.SubCateListDTO> subCates;
    private Context context;

    public SubCategoryAdapter(Context context, List<CourseCateBean.CateListDTO.SubCateListDTO> data) {
        this.context = context;
        this.subCates = data;
    }

    public void setSubCates(List<CourseCateBean.CateListDTO.SubCateListDTO> subCateListDTOS, int position) {
        this.subCates = subCateListDTOS;
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(LayoutRes.pop_course_category_adapter, parent, false);
        return new SubCategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SubCategoryViewHolder subHolder = (SubCategoryViewHolder) holder;
        // The background is reset to white on every bind, so a recycled holder keeps no earlier
        // colour.
        subHolder.itemView.setBackgroundColor(context.getResources().getColor(ColorRes.white));
        subHolder.nameView.setText(subCates.get(position).getCateName());
        // A new click listener per bind captures this position.
        subHolder.itemView.setOnClickListener(new SubCategoryClickListener(this, position));

        // The text colour is set in both branches, so a recycled holder cannot keep the selected
        // colour.
        if (position == this.selectedPosition) {
            subHolder.nameView.setTextColor(ContextCompat.getColor(context, ColorRes.C_3F75FC));
        } else {
            subHolder.nameView.setTextColor(ContextCompat.getColor(context, ColorRes.C_2C2C2C));
        }
    }

    @Override
    public int getItemCount() {
        return subCates == null ? 0 : subCates.size();
    }

    public void setListener(SubCategoryListener listener) {
        this.listener = listener;
    }

    final class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public SubCategoryViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ViewIds.tv_cate_name);
        }
    }

    public interface SubCategoryListener {
        void onSubCateSelected(int position);
    }
}
