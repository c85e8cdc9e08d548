/*
 * Links the share-bitmap dialog's download events to the web activity. Starting a download shows a
 * loading dialog, finishing closes it, and an error closes it and shows a failure toast with the
 * exception message.
 */
package com.brivirel.selrevel.webview;

import app.dialog2.ShareBitmapDialog;
import app.res6.StringResources;

final class DownloadListener2 implements ShareBitmapDialog.ShareBitmapListener {
    final ActivityWeb activity;

    DownloadListener2(ActivityWeb activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart() {
        activity.showMessageDialog(StringResources.selrevel_download_loading, false);
    }

    @Override
    public final void onDownloadComplete() {
        activity.dismissLoadingDialog();
    }

    @Override
    public final void onDownloadError(Throwable e) {
        activity.dismissLoadingDialog();
        activity.showToast(activity, activity.getString(StringResources.selrevel_download_failed) +  e.getMessage(), true);
    }
}
