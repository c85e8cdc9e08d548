/*
 * Shows a grid of images loaded from URL strings with Glide, one cell per URL. onCreateViewHolder
 * stores the parent's context, and onBindViewHolder then uses it for loading, so binding relies on
 * creation having run first. Each bind wires a click on the whole cell to itemClickListener. It
 * also wires the download icon to a PositionClickListener of kind 0, which calls back into
 * onDownloadClick to reach downloadClickListener. Cell height is computed from columnCount and
 * spacing, so setColumnCount must be given a non-zero value before rows are bound.
 */
package com.zenvarix.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.OnItemClickListener;
import res.LayoutRes;
import app.res8.ViewIds;
import app.util.DensityUtil;

import com.bumptech.glide.Glide;

import java.util.List;

public final class AttachImageAdapter extends RecyclerView.Adapter {
    private Context context;
    private int columnCount;
    private OnItemClickListener itemClickListener;
    private OnItemClickListener downloadClickListener;
    private List<String> urls;
    private int spacing;

    final class AttachImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView downloadView;

        public AttachImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(ViewIds.sdv_img);
            downloadView = itemView.findViewById(ViewIds.iv_download);
        }
    }

    /**
     * Static bridge used by PositionClickListener kind 0; it does nothing when no download
     * listener has been set.
     */
    public static void onDownloadClick(AttachImageAdapter attachImageAdapter, int position, View view) {
        if (attachImageAdapter.downloadClickListener != null) {
            attachImageAdapter.downloadClickListener.onItemClick(view, position);
        }
    }

    public AttachImageAdapter(List<String> urls) {
        this.urls = urls;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AttachImageViewHolder holder = (AttachImageViewHolder)viewHolder;
        Glide.with(context).load(urls.get(position)).into(holder.imageView);
        // The lambda captures the position at bind time but reads itemClickListener at click time,
        // so a listener set after binding still receives clicks.
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, position);
            }
        });
        holder.downloadView
                .setOnClickListener(new PositionClickListener(this,
                        position, 0));
        // square-ish cells: screen width split into columns with spacing between them
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Integer arithmetic: with a 1080 px screen, 3 columns and spacing 15 from
        // setDefaultSpacing, height is (1080 - 4 × 15) / 3 = 340. Spacing stays 0 until
        // setDefaultSpacing is called, and a columnCount of 0 throws ArithmeticException.
        params.height = (DensityUtil.getScreenWidth() - (columnCount + 1)
                * spacing) / columnCount;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(LayoutRes.item_attach_list, parent, false);
        return new AttachImageViewHolder(itemView);
    }

    public final void setDownloadClickListener(OnItemClickListener listener) {
        downloadClickListener = listener;
    }

    public final void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public final void setDefaultSpacing() {
        spacing = 15;
    }

    public final void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    @Override
    public final int getItemCount() {
        // A null URL list gives an empty grid instead of an exception.
        return this.urls == null ? 0 : urls.size();
    }
}
