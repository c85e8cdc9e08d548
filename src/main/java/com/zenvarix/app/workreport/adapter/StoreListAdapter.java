/*
 * Shows a store search list. Each StoreInfoBean fills a StoreViewHolder with the store name,
 * customer, distance and address. The search key comes from each item, not from the adapter. An
 * empty key shows the plain name, and otherwise the name, key and blue color go to
 * CommonUtils.highlightTextIgnoreCase. The layout id passed to the base class is 0.
 */
package com.zenvarix.app.workreport.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.app.workreport.model.StoreInfoBean;

import app.res5.ColorResourceIds;
import app.res5.ViewIds;

import app.core.CommonUtils;

public class StoreListAdapter extends BaseQuickAdapter {
    protected StoreListAdapter() {
        super(0);
    }

    @Override protected final void convert(BaseViewHolder baseViewHolder, Object o) {
        // The row holder must be a StoreViewHolder, because this cast has no check.
        StoreViewHolder holder = (StoreViewHolder) baseViewHolder;
        StoreInfoBean infoBean = (StoreInfoBean) o;

        // Every item carries its own search key. Items with an empty key skip highlighting, and
        // their name is set directly.
        if (TextUtils.isEmpty(infoBean.searchKey)) {
            holder.storeNameText.setText(infoBean.storeName);
        } else {
            CommonUtils.highlightTextIgnoreCase(holder.storeNameText,
                    ContextCompat.getColor(mContext, ColorResourceIds.customer_textbtn_blue), infoBean.storeName, infoBean.searchKey);
        }

        holder.customerNameText.setText(infoBean.customerName);
        holder.storeDistanceText.setText(infoBean.storeDistance);
        holder.addressText.setText(infoBean.address);
    }

    /**
     * Looks up the four text views once, when the holder is built. They are reused on every bind.
     */
    static final class StoreViewHolder extends BaseViewHolder{
        private final TextView storeNameText;
        private final TextView customerNameText;
        private final TextView storeDistanceText;
        private final TextView addressText;

        public StoreViewHolder(View itemView) {
            super(itemView);

            storeNameText = itemView.findViewById(ViewIds.tv_store_name);
            customerNameText = itemView.findViewById(ViewIds.tv_customer_name);
            storeDistanceText = itemView.findViewById(ViewIds.tv_store_distance);
            addressText = itemView.findViewById(ViewIds.tv_address);
        }
    }
}
