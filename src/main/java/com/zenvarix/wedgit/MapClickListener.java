/*
 * Turns taps on the map into a trip to AbroadAdjustLocationActivity, where the user adjusts the
 * position. A plain tap and a point-of-interest tap both send the locator view's current position,
 * when it has one, under the extras keys the result handlers read back, and both launch with
 * request code 16. LatLngResultHandler or PoiResultHandler then writes the chosen coordinates back
 * onto the same view.
 */
package com.zenvarix.wedgit;

import android.content.Intent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;
import com.zenvarix.ui.AbroadAdjustLocationActivity;

import app.result.ActivityResultHelper;

final class MapClickListener implements BaiduMap.OnMapClickListener {
    final GoogleMapLocatorView locatorView;

    MapClickListener(GoogleMapLocatorView googleMapLocatorView) {
        this.locatorView = googleMapLocatorView;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Nothing happens until the locator view has an activity to launch from; the tapped LatLng
        // itself is not passed on.
        if (this.locatorView.activity != null) {
            Intent intent = new Intent(this.locatorView.activity, AbroadAdjustLocationActivity.class);
            // With no stored position, the screen opens without coordinate extras.
            if (this.locatorView.baiduLatLng != null) {
                intent.putExtra("extra_lat", this.locatorView.baiduLatLng.latitude);
                intent.putExtra("extra_lng", this.locatorView.baiduLatLng.longitude);
            }
            ActivityResultHelper.with(this.locatorView.activity).startForResult(intent, 16, new LatLngResultHandler(this));
        }
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {
        if (this.locatorView.activity != null) {
            Intent intent = new Intent(this.locatorView.activity, AbroadAdjustLocationActivity.class);
            if (this.locatorView.baiduLatLng != null) {
                intent.putExtra("extra_lat", this.locatorView.baiduLatLng.latitude);
                intent.putExtra("extra_lng", this.locatorView.baiduLatLng.longitude);
            }
            ActivityResultHelper.with(this.locatorView.activity).startForResult(intent, 16, new PoiResultHandler(this));
        }
    }
}
