package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's MapPoi (com.baidu.mapapi.map.MapPoi): a point of interest tapped
 * on the map.
 */
public final class MapPoi {
    private final String name;
    private final LatLng position;

    public MapPoi(String name, LatLng position) {
        this.name = name;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public LatLng getPosition() {
        return position;
    }
}
