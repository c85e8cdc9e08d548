/*
 * Map render callback for ShowLocationAct that waits until the map finishes rendering, then
 * centres the map on the activity's latitude and longitude at zoom 17 and adds a position marker
 * there. It clears needShowLocation after the first run, so later render completions leave the
 * camera and overlays alone until the activity sets the flag again.
 */
package com.zenvarix.ui;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import app.res2.DrawableIds;

final class ShowLocationRenderCallback implements BaiduMap.OnMapRenderCallback {
    final ShowLocationAct activity;

    ShowLocationRenderCallback(ShowLocationAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onMapRenderFinished() {
        if (this.activity.needShowLocation) {
            LatLng ll = new LatLng(this.activity.latitude, this.activity.longitude);
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(DrawableIds.icons_position);
            BaiduMap instance = activity.mapView.getMap();
            instance.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(ll).zoom(17).build()));
            instance.addOverlay(new MarkerOptions().position(ll).icon(bitmap));
            activity.needShowLocation = false;
        }
    }
}
