/*
 * Applies a channel choice from the store filter popup to StoreManageActivity: it stores the
 * index, updates the channel label and starts a list refresh.
 */
package com.zenvarix.dorlerex.ui;

import app.res9.StringResources;
import app.ui.dialog.StoreFilterPopup;

import com.zenvarix.dorlerex.bean.AbroadStoreManageFilter;

import app.common.CollectionUtil;

final class StoreChannelFilterListener implements StoreFilterPopup.SelectionListener {

    final StoreManageActivity activity;

    StoreChannelFilterListener(StoreManageActivity storeManageActivity) {
        activity = storeManageActivity;
    }

    @Override
    public final void onItemSelected(int i) {
        // The index is stored before the null check, so it changes even when no label view exists.
        this.activity.channelIndex = i;
        if (this.activity.channelTypeText == null) {
            return;
        }
        // An index of -1 means no channel is chosen, so the label falls back to the default
        // channel filter text.
        if (this.activity.channelIndex == -1) {
            this.activity.channelTypeText.setText(this.activity.getString(StringResources.shop_filter_channel));
            this.activity.refreshLayout.beginRefreshing();
        } else if (!CollectionUtil.isEmpty(this.activity.channelList)) {
            // The index is used directly on channelList, so it must be within its bounds. A null
            // entry leaves the label unchanged and starts no refresh.
            AbroadStoreManageFilter.AbroadStoreManageChannelInfo channel = this.activity.channelList.get(this.activity.channelIndex);
            if (channel != null) {
                this.activity.channelTypeText.setText(channel.customerChannelName);
                this.activity.refreshLayout.beginRefreshing();
            }
        }
    }
}
