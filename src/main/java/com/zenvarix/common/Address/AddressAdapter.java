/*
 * Lists one level of address regions in a RecyclerView, showing each region's name and marking
 * rows whose region_id is held as a selected value in AddressCache. Each bound row gets an
 * AddressItemClickListener, which refreshes the whole list and then passes the click position to
 * the listener set through setItemClickListener.
 */
package com.zenvarix.common.Address;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.OnItemClickListener;
import app.res2.AppLayoutRes;
import res.ColorRes;
import app.res2.ResourceIds;

import java.util.List;

public final class AddressAdapter extends RecyclerView.Adapter {
    /**
     * A null list shows no rows because getItemCount returns 0.
     */
    private List<AddressInfo> addressList;

    /**
     * Package-visible so AddressItemClickListener can read it. While it is null, a click only
     * refreshes the list.
     */
    OnItemClickListener itemClickListener;

    public AddressAdapter(List<AddressInfo> addressList) {
        this.addressList = addressList;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppLayoutRes.item_list_address, parent, false);
        return new AddressViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final AddressViewHolder vh = (AddressViewHolder) holder;

        // The listener reads the holder's position when the click happens, not the position bound
        // here.
        vh.itemView.setOnClickListener(new AddressItemClickListener(this, vh));

        vh.nameView.setText(addressList.get(vh.getAdapterPosition()).region_name);
        // Rows whose region is a cached selection get the visible tag and the C7 colour. All other
        // rows hide the tag and use the default colour, so a recycled row never keeps an old
        // highlight.
        if (AddressCache.containsValue(addressList.get(vh.getAdapterPosition()).region_id)) {
            vh.tagView.setVisibility(View.VISIBLE);
            vh.nameView.setTextColor(vh.itemView.getContext().getResources().getColor(ColorRes.C7));
        } else {
            vh.tagView.setVisibility(View.GONE);
            vh.nameView.setTextColor(vh.itemView.getContext().getResources().getColor(ColorRes.color_black_333333));
        }
    }

    public final void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public final int getItemCount() {
        return addressList == null ? 0 : addressList.size();
    }

    static final class AddressViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView tagView;

        public AddressViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ResourceIds.tv);
            tagView = itemView.findViewById(ResourceIds.iv_tag);
        }
    }
}
