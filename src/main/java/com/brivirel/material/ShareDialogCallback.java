/*
 * Hands the share dialog's path, url and flag to a ShareResultRunnable posted on the main thread,
 * where the share activity is updated.
 */
package com.brivirel.material;

import com.zenvarix.uicomp.utils.MainThreadUtils;

import app.event.StringCallback;

final class ShareDialogCallback implements StringCallback {
    final MaterialShareActivity activity;

    ShareDialogCallback(MaterialShareActivity materialShareActivity) {
        this.activity = materialShareActivity;
    }

    @Override
    public final void onValue(String str, String str2, boolean z) {
        MainThreadUtils.runOnMainThread(new ShareResultRunnable(this, z, str, str2));
    }
}
