/*
 * Completes an area code pick after an asynchronous step. On success it returns the chosen row of
 * displayedAreas as the activity result and closes AreaCodeSearchActivity; on failure it only
 * removes the progress dialog, so the user can pick again.
 */
package com.zenvarix.dorlerex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import app.auth.ResultCallback;

final class AreaCodeSelectConfirmListener implements ResultCallback {

    final AreaCodeSearchActivity activity;
    final int position;

    AreaCodeSelectConfirmListener(AreaCodeSearchActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onSuccess() {
        activity.dismissProgressDialog();
        // A finishing activity gets no result set, so a late callback after the user has left only
        // hides the progress dialog.
        if (!activity.isFinishing()) {
            Intent i = new Intent();
            // position indexes displayedAreas as it is at this moment.
            i.putExtra("area_code_item_data", (Parcelable) activity.displayedAreas.get(position));
            activity.setResult(Activity.RESULT_OK, i);
            activity.finish();
        }
    }

    @Override
    public final void onFailed() {
        activity.dismissProgressDialog();
    }
}
