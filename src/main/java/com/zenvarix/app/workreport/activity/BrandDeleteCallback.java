/*
 * Handles the server reply to deleting a brand sell item from BrandManagerActivity. On success it
 * closes the confirm dialog and finishes the screen with a result marking the deletion; a failure
 * reply changes nothing.
 */
package com.zenvarix.app.workreport.activity;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.dialog.CommonTwoButtonDialog;

final class BrandDeleteCallback implements OblatixCallBack.IRequestResponse {

    final BrandManagerActivity activity;
    final CommonTwoButtonDialog dialog;

    BrandDeleteCallback(BrandManagerActivity activity, CommonTwoButtonDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(Object object) {
        JSONObject resultJson = (JSONObject) object;
        // A reply that arrives after the screen has begun finishing is ignored.
        if (!activity.isFinishing()) {
            // The dialog may be null or already closed, so it is dismissed only when it is
            // actually showing.
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            Intent intent = new Intent();
            // The result flags the deletion with extra_delete=true and names the item through
            // extra_sellitem_id; setResult comes before finish so the result is delivered.
            intent.putExtra("extra_delete", true);
            intent.putExtra("extra_sellitem_id", activity.sellItemId);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public final void onFail(String errorCode, String errorMsg, Object object) {
        JSONObject resultJson = (JSONObject) object;
    }
}
