/*
 * Binds store entries into cards showing the name, the bound customer, optional level and channel
 * labels, a not-associated marker, the founder and a full address line. Rows use StoreViewHolder,
 * which caches the card's views once. convert sets the visibility of each optional label in every
 * branch, so a recycled card never keeps another store's state. The checked flag only picks the
 * card background.
 */
package com.zenvarix.dorlerex.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydetro.customer.model.StoreBean;
import com.zenvarix.uicomp.utils.ViewHelper;

import java.util.List;

import app.res9.DrawableIds;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

public class StoreManageAdapter extends BaseQuickAdapter<StoreBean, StoreManageAdapter.StoreViewHolder> {
    public StoreManageAdapter(List<StoreBean> data) {
        super(LayoutRes.item_store_manage_content, data);
    }

    @Override
    protected void convert(StoreViewHolder holder, StoreBean storeBean) {
        if (storeBean.isChecked) {
            holder.containerView.setBackgroundResource(DrawableIds.bg_store_manage_content_selected);
        } else {
            holder.containerView.setBackgroundResource(DrawableIds.bg_store_manage_content);
        }
        holder.storeNameView.setText(storeBean.networkName);

        String partnerName = storeBean.partnerName;
        // An empty or null partner name falls back to the unbound string, so the line reads as the
        // client label, a colon, then the unbound text.
        if (TextUtils.isEmpty(partnerName)) {
            partnerName = mContext.getString(StringResources.str_unbound);
        }
        holder.customerView.setText(mContext.getString(StringResources.shop_list_client)+": "+partnerName);

        // The customer line is shown explicitly on every bind.
        ViewHelper.show(holder.customerView);

        if (!TextUtils.isEmpty(storeBean.networkLevelName)) {
            holder.networkLevelView.setText(storeBean.networkLevelName);
            ViewHelper.show(holder.networkLevelView);
        } else {
            ViewHelper.hide(holder.networkLevelView);
        }

        // ovsInfo is checked for null before the channel is read; a null ovsInfo or an empty
        // channel hides the label.
        if (storeBean.ovsInfo != null && !TextUtils.isEmpty(storeBean.ovsInfo.customerChannelName)) {
            holder.channelView.setText(storeBean.ovsInfo.customerChannelName);
            ViewHelper.show(holder.channelView);
        } else {
            ViewHelper.hide(holder.channelView);
        }

        // Only networkType 3 shows the not-associated label.
        if (storeBean.networkType == 3) {
            ViewHelper.show(holder.notAssociateView);
        } else {
            ViewHelper.hide(holder.notAssociateView);
        }

        // The founder line prefers the creator's nickname, falls back to the username, and is
        // hidden when ovsInfo is null.
        String text = mContext.getString(StringResources.shop_list_founder)+": ";
        if (storeBean.ovsInfo != null) {
            ViewHelper.show(holder.founderView);
            if (!TextUtils.isEmpty(storeBean.ovsInfo.creatorNickname)) {
                text = StringUtils.newBuilder(text).append(storeBean.ovsInfo.creatorNickname).toString();
            } else if(!TextUtils.isEmpty(storeBean.ovsInfo.creatorUsername)) {
                text = StringUtils.newBuilder(text).append(storeBean.ovsInfo.creatorUsername).toString();
            } else {
                // When both names are empty the view is hidden, though it still receives the bare
                // label text below.
                ViewHelper.hide(holder.founderView);
            }
            holder.founderView.setText(text);

        } else {
            ViewHelper.hide(holder.founderView);
        }

        // Builds the address line as the label, a colon, then street, city, province and country
        // joined by commas.
        String addressLabel = mContext.getString(StringResources.str_address);
        String address  = storeBean.address.address;
        String cityName = storeBean.address.cityName;
        String provinceName = storeBean.address.provinceName;
        String countryName = storeBean.address.countryName;
        holder.addressView.setText(addressLabel+": "+address+","+cityName+","+provinceName+","+countryName);
    }

    /**
     * Declared as the adapter's holder type, so convert receives it directly; it looks up the
     * card's views once when created.
     */
    public static class StoreViewHolder extends BaseViewHolder {
        TextView storeNameView;
        TextView addressView;
        TextView founderView;
        ConstraintLayout containerView;
        TextView customerView;
        TextView notAssociateView;
        TextView networkLevelView;
        TextView channelView;
        public StoreViewHolder(View itemView) {
            super(itemView);
            containerView = itemView.findViewById(ResourceIds.store_manage_container);
            storeNameView = itemView.findViewById(ResourceIds.tv_store_name);
            addressView = itemView.findViewById(ResourceIds.tv_address_name);
            founderView = itemView.findViewById(ResourceIds.tv_founder_name);
            customerView = itemView.findViewById(ResourceIds.tv_customer_name);
            networkLevelView = itemView.findViewById(ResourceIds.tv_oblatix_network_level_label);
            notAssociateView = itemView.findViewById(ResourceIds.tv_not_associate_label);
            channelView = itemView.findViewById(ResourceIds.tv_oblatix_customer_channel_label);
        }
    }
}
