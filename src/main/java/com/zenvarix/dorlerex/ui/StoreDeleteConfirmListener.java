/*
 * Confirms deletion of the store shown in StoreDetailActivity. Confirm sends the delete request
 * for the store's networkNo, with a loading message and StoreDeleteCallback, then closes
 * deleteDialog. Cancel only closes the dialog.
 */
package com.zenvarix.dorlerex.ui;

import java.util.Objects;

import app.res9.StringResources;

import com.zenvarix.network.ApiClient;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class StoreDeleteConfirmListener implements CommonTwoButtonDialog.CommonDialogListener {

    final StoreDetailActivity activity;

    StoreDeleteConfirmListener(StoreDetailActivity storeDetailActivity) {
        activity = storeDetailActivity;
    }

    @Override
    public final void onConfirmClick() {
        StoreDetailActivity storeDetailActivity = activity;
        String str = storeDetailActivity.storeBean.networkNo;
        Objects.requireNonNull(storeDetailActivity);
        // The request starts before the dialog is dismissed. Its result arrives later in
        // StoreDeleteCallback, which finishes the activity.
        storeDetailActivity.doNetRequest(ApiClient.getService().deleteStore(str), StringResources.loading, new StoreDeleteCallback(storeDetailActivity));
        activity.deleteDialog.dismiss();
    }

    @Override
    public final void onCancelClick() {
        activity.deleteDialog.dismiss();
    }
}
