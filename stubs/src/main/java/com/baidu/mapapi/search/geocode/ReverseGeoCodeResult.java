package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu search SDK's ReverseGeoCodeResult
 * (com.baidu.mapapi.search.geocode.ReverseGeoCodeResult): what is known of a position.
 */
public class ReverseGeoCodeResult extends SearchResult {
    LatLng location;
    int cityCode;
    int adcode;

    public LatLng getLocation() {
        return location;
    }

    public int getCityCode() {
        return cityCode;
    }

    public int getAdcode() {
        return adcode;
    }
}
