/*
 * Map listener for AdjustLocationMapAct. Each time a pan or zoom ends, it starts a reverse geocode
 * of the new map center. The start and in-progress callbacks do nothing.
 */
package com.zenvarix.customer.ui;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

final class MapStatusListener implements BaiduMap.OnMapStatusChangeListener {
    final AdjustLocationMapAct activity;

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Only the finished state is geocoded, so a drag sends one request rather than one per
        // intermediate frame.
        activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mapStatus.target));
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
    }

    MapStatusListener(AdjustLocationMapAct activity) {
        this.activity = activity;
    }
}
