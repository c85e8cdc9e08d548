package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu search SDK's IndoorPlanNode (com.baidu.mapapi.search.route.IndoorPlanNode):
 * a start or end point of an indoor route, with its floor.
 */
public class IndoorPlanNode {
    private final LatLng location;
    private final String floor;

    public IndoorPlanNode(LatLng location, String floor) {
        this.location = location;
        this.floor = floor;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getFloor() {
        return floor;
    }
}
