package com.brivirel.selrevel.webview;

import com.alibaba.fastjson.JSONObject;

import app.dialog2.ShareContentDialog;
import app.res2.AppStyleRes;

public final class ShowOrderDialogRunnable implements Runnable {
    public final int mode;
    public final String orderName;
    public final ActivityWeb.PhoneJSInterface.Holder holder;
    public final JSONObject params;

    public ShowOrderDialogRunnable(ActivityWeb.PhoneJSInterface.Holder holder, int result, String orderName, JSONObject params) {
        this.holder = holder;
        this.mode = result;
        this.orderName = orderName;
        this.params = params;
    }

    @Override
    public final void run() {
        holder.phoneInterface.activity.dismissProgressDialog();
        // The progress dialog is always dismissed. The share dialog is shown only for result 1.
        if(mode == 1) {
            // The dialog is created once and reused on later calls.
            if(holder.phoneInterface.activity.shareDialog == null) {
                holder.phoneInterface.activity.shareDialog = new ShareContentDialog(holder.phoneInterface.activity, AppStyleRes.OblatixDialog_Bottom);
            }
            // params must be non-null when mode is 1.
            holder.phoneInterface.activity.shareDialog.showContent(orderName, params.getString("orderName"));
        }
    }
}
