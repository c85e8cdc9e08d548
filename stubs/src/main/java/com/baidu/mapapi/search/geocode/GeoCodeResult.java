package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu search SDK's GeoCodeResult (com.baidu.mapapi.search.geocode.GeoCodeResult):
 * the position found for an address.
 */
public class GeoCodeResult extends SearchResult {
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
