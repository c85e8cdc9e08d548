/*
 * Acts on the AIDL result on the UI thread. A mode of 1 reloads the web page with caching
 * disabled. Any other mode logs an API error, logs the user out through the main process and
 * closes the activity.
 */
package com.brivirel.selrevel.webview;

import android.os.RemoteException;
import android.webkit.WebSettings;

import app.logging.MarsLogger;

import com.zalterel.dblib.dclog.DCLogHelper;
import com.brivirel.selrevel.SelreVelConnector;

public final class IndexPageRunnable implements Runnable {
    public final ServiceCallbackHandler holder;
    public final int mode;

    public IndexPageRunnable(ServiceCallbackHandler serviceCallbackHandler, int result) {
        this.holder = serviceCallbackHandler;
        this.mode = result;
    }

    @Override
    public final void run() {
        // The progress dialog is closed on both branches, so it never outlives the result.
        holder.activity.dismissProgressDialog();
        if(mode == 1) {
            // The cache mode is set before the reload so the reloaded page is fetched fresh.
            holder.activity.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            MarsLogger.info("ActivityWeb", "startIndexPage");
            ActivityWeb.reloadPage(holder.activity);
        } else {
            DCLogHelper.apiErrorLog("2", "getUserssid");

            // A failed logout call is only printed, so finish still runs afterwards.
            try {
                SelreVelConnector.getInstance().getMainProcessInfo(holder.activity.getBaseContext()).logout(true);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

            holder.activity.finish();
        }
    }
}
