/*
 * Applies the creator chosen in the store filter popup: the index is stored on the store manage
 * screen, the filter label is updated and a list refresh starts.
 */
package com.zenvarix.dorlerex.ui;

import com.zenvarix.dorlerex.bean.AbroadStoreManageFilter;

import app.res9.StringResources;
import app.ui.dialog.StoreFilterPopup;
import app.common.CollectionUtil;

final class CreatorSelectListener implements StoreFilterPopup.SelectionListener {
    final StoreManageActivity activity;

    CreatorSelectListener(StoreManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int index) {
        // The index is saved before any check, so it is kept even when the label view or creator
        // list is missing and no refresh happens.
        activity.creatorIndex = index;
        if (activity.creatorTypeText == null) {
            return;
        }

        // -1 means no particular creator, so the label falls back to the generic founder text.
        if (activity.creatorIndex == -1) {
            activity.creatorTypeText.setText(activity.getString(StringResources.shop_list_founder));
            activity.refreshLayout.beginRefreshing();
            return;
        }

        // Otherwise the index points into creatorList; an empty list or a null entry leaves the
        // label unchanged and skips the refresh.
        if (CollectionUtil.isEmpty(activity.creatorList)) {
            return;
        }
        AbroadStoreManageFilter.AbroadStoreManageCreatorInfo creatorInfo = activity.creatorList.get(activity.creatorIndex);
        if (creatorInfo == null) {
            return;
        }
        activity.creatorTypeText.setText(creatorInfo.creatorNickname);
        activity.refreshLayout.beginRefreshing();
    }
}
