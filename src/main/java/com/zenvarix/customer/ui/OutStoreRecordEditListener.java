/*
 * Bridges SwipeStoreAdapter row actions to OutStoreRecordEditAct: a remove request opens that
 * row's swipe animation, and a delete enables the done button before removing the row.
 */
package com.zenvarix.customer.ui;

import android.view.View;

import app.customer.select.SwipeStoreAdapter;

final class OutStoreRecordEditListener implements SwipeStoreAdapter.ActionListener {
    private final OutStoreRecordEditAct activity;

    OutStoreRecordEditListener(OutStoreRecordEditAct activity) {
        this.activity = activity;
    }

    @Override
    public void removeAt(int position) {
        activity.swipeList.openAnimate(position);
    }

    @Override
    public void onDeleteItem(View v) {
        activity.doneButton.setEnabled(true);
        // The clicked view's tag must hold an Integer row position, or the cast fails.
        int position = (int) v.getTag();
        OutStoreRecordEditAct.deleteItem(activity, position);
    }
}
