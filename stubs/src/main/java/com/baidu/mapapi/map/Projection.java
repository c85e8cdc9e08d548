package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's Projection (com.baidu.mapapi.map.Projection): turns a point of
 * the map view into a position. The view's centre is the map status's target; each pixel away from
 * it spans 360 / (256 * 2^zoom) degrees, as on a tiled web map.
 */
public final class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public LatLng fromScreenLocation(Point point) {
        MapStatus status = map.getMapStatus();
        if (status == null || status.target == null) {
            return null;
        }
        double degreesPerPixel = 360.0 / (256.0 * Math.pow(2, status.zoom));
        double dx = point.x - map.view.getWidth() / 2.0;
        double dy = point.y - map.view.getHeight() / 2.0;
        return new LatLng(status.target.latitude - dy * degreesPerPixel, status.target.longitude + dx * degreesPerPixel);
    }
}
