/*
 * Deferred UI task that closes the progress dialog and, when the mode is 1, shares the order file
 * through a bottom-style share dialog.
 */
package com.brivirel.selrevel.webview;

import com.alibaba.fastjson.JSONObject;

import app.dialog2.ShareContentDialog;
import app.res2.AppStyleRes;

public final class ShowOrderDialogRunnable implements Runnable {
    public final int mode;
    public final String orderName;
    public final ActivityWeb activity;
    public final JSONObject params;

    public ShowOrderDialogRunnable(ActivityWeb activity, int result, String orderName, JSONObject params) {
        this.activity = activity;
        this.mode = result;
        this.orderName = orderName;
        this.params = params;
    }

    @Override
    public final void run() {
        activity.dismissProgressDialog();
        if(mode == 1) {
            // The dialog is created once and kept on the activity, so later calls reuse the same
            // instance.
            if(activity.shareDialog == null) {
                activity.shareDialog = new ShareContentDialog(activity, AppStyleRes.OblatixDialog_Bottom);
            }
            // params must be non-null when the mode is 1. The orderName field is passed first and
            // params' own orderName value second.
            activity.shareDialog.shareFile(orderName, params.getString("orderName"));
        }
    }
}
