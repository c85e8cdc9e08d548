/*
 * Result handler for the point-of-interest tap path. A non-null result intent's extra_lat and
 * extra_lng replace the locator view's position, the marker is refreshed, and the view's listener,
 * if set, receives the new pair.
 */
package com.zenvarix.wedgit;

import android.content.Intent;

import com.baidu.mapapi.model.LatLng;

import app.result.ActivityResultHelper;

public final class PoiResultHandler implements ActivityResultHelper.ActivityResultCallback {
    public final MapClickListener clickListener;

    public PoiResultHandler(MapClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent intent) {
        MapClickListener listener = this.clickListener;
        if (intent != null) {
            // An absent extra reads as 0.0, so an intent without extras moves the position to 0,0.
            double doubleExtra = intent.getDoubleExtra("extra_lat", 0.0d);
            double doubleExtra2 = intent.getDoubleExtra("extra_lng", 0.0d);
            listener.locatorView.baiduLatLng = new LatLng(doubleExtra, doubleExtra2);
            listener.locatorView.updateMarker();
            if (listener.locatorView.listener != null) {
                listener.locatorView.listener.onLocationChanged(doubleExtra, doubleExtra2);
            }
        }
    }
}
