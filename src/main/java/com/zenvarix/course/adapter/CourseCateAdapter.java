/*
 * Binds a list of course categories in which one row is highlighted. onBindViewHolder compares
 * each position with selectedPosition to choose the indicator visibility, text colour and
 * background. A row click goes through CourseCateClickListener into selectCate, which moves
 * selectedPosition, rebinds every row and then reports the position to the CourseCateListener.
 * setCates replaces the list and the selection together, so both stay consistent for the next
 * bind.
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

public final class CourseCateAdapter extends RecyclerView.Adapter {

    public interface CourseCateListener {
        void onCateSelected(int position);
    }

    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder never indexes it.
     */
    private List<CourseCateBean.CateListDTO> cates;
    private Context context;
    private CourseCateListener listener;
    /**
     * Adapter position of the highlighted row; row 0 starts highlighted.
     */
    private int selectedPosition = 0;

    public CourseCateAdapter(Context context, List<CourseCateBean.CateListDTO> cates) {
        this.cates = cates;
        this.context = context;
    }

    /**
     * Styles the clicked row at once, rebinds all rows, then notifies the popup.
     */
    public static void selectCate(CourseCateAdapter adapter, int position, CourseCateViewHolder holder) {
        adapter.selectedPosition = position;
        holder.nameView.setTextColor(adapter.context.getResources().getColor(ColorRes.C_2C2C2C));
        holder.itemView.setBackgroundColor(adapter.context.getResources().getColor(ColorRes.white));
        // A full rebind is what turns the previously selected row back to grey, since only the
        // clicked holder is restyled directly above.
        adapter.notifyDataSetChanged();
        // This runs after the rebind is requested; a null listener throws here, so setListener
        // must be called before any click.
        adapter.listener.onCateSelected(position);
    }

    /**
     * The caller passes the selection with the new list, so a selectedPosition past the end
     * highlights no row.
     */
    public void setCates(List<CourseCateBean.CateListDTO> Categories, int selectedPosition) {
        this.cates = Categories;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(LayoutRes.first_course_category_adpater, parent, false);
        return new CourseCateViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CourseCateViewHolder categoryViewHolder = (CourseCateViewHolder) holder;
        // The indicator colour is set on every bind, whether or not it is shown.
        categoryViewHolder.indicatorView.setBackgroundColor(ContextCompat.getColor(context , ColorRes
                .C_3F75FC));
        // Both branches set all three styles, so a recycled holder never keeps the previous row's
        // highlight.
        if (position == selectedPosition) {
            categoryViewHolder.indicatorView.setVisibility(View.VISIBLE);
            categoryViewHolder.nameView.setTextColor(context.getResources().getColor(ColorRes.C_2C2C2C));
            categoryViewHolder.itemView.setBackgroundColor(context.getResources().getColor(ColorRes.white));
        } else {
            categoryViewHolder.indicatorView.setVisibility(View.GONE);
            categoryViewHolder.nameView.setTextColor(context.getResources().getColor(ColorRes.C_666666));
            categoryViewHolder.itemView.setBackgroundColor(context.getResources().getColor(ColorRes
                    .C_F8F8F8));
        }
        categoryViewHolder.nameView.setText(cates.get(position).getCateName());
        // A new listener is built on each bind so that it captures this bind's position and
        // holder.
        categoryViewHolder.itemView.setOnClickListener(new CourseCateClickListener(this, position, categoryViewHolder));
    }

    @Override
    public int getItemCount() {
        return cates == null ? 0 : cates.size();
    }

    public void setListener(CourseCateListener listener) {
        this.listener = listener;
    }

    /**
     * It is an inner class but reads nothing from the adapter; it only caches the name and
     * indicator views.
     */
    final class CourseCateViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        View indicatorView;

        public CourseCateViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ViewIds.tv_cate_name);
            indicatorView = itemView.findViewById(ViewIds.view_indicator);
        }
    }

}
