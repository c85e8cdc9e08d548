/*
 * Receives the AIDL result callback and posts an IndexPageRunnable to the UI thread. Results that
 * arrive after the activity has started finishing are dropped.
 */
package com.brivirel.selrevel.webview;

import android.os.RemoteException;

import com.brivirel.selrevel.WebAidlCallbackInterface;

final class ServiceCallbackHandler extends WebAidlCallbackInterface.WebAidlCallbackStub {
    final ActivityWeb activity;
    ServiceCallbackHandler(ActivityWeb activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResult(int result, String tag) throws RemoteException {
        if(activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new IndexPageRunnable(this, result));
    }
}
