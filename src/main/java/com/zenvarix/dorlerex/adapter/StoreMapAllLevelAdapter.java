/*
 * Lists network levels for a store map filter, where the first row always shows the fixed
 * all-levels string instead of its item's name. Rows use LevelViewHolder, the adapter's declared
 * holder type, which caches the name and check views.
 */
package com.zenvarix.dorlerex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.dorlerex.bean.StoreMapItemBean;

import java.util.List;

import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

public class StoreMapAllLevelAdapter extends BaseQuickAdapter<StoreMapItemBean.NetworkLevelListBean, StoreMapAllLevelAdapter.LevelViewHolder> {
    public StoreMapAllLevelAdapter(List<StoreMapItemBean.NetworkLevelListBean> data) {
        super(LayoutRes.item_abroad_store_map_all_level, data);
    }

    @Override
    protected void convert(LevelViewHolder baseViewHolder, StoreMapItemBean.NetworkLevelListBean data) {
        // The holders are LevelViewHolder, the holder type the adapter is declared with.
        LevelViewHolder viewHolder = baseViewHolder;
        // Position 0 is always labelled as all levels, whatever its data holds, so the first
        // item's own name is never displayed.
        if (viewHolder.getAdapterPosition() == 0) {
            viewHolder.nameView.setText(StringResources.customer_store_map_all_level);
        } else {
            viewHolder.nameView.setText(data.name);
        }
    }

    /**
     * Looks up the name and check views once when the holder is created.
     */
    public static class LevelViewHolder extends BaseViewHolder {
        TextView nameView;
        ImageView checkView;
        public LevelViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ResourceIds.tv_name);
            checkView = itemView.findViewById(ResourceIds.iv_check);
        }
    }
}
