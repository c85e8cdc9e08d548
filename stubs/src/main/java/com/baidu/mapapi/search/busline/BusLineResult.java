package com.baidu.mapapi.search.busline;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Stand-in for the Baidu search SDK's BusLineResult (com.baidu.mapapi.search.busline.BusLineResult):
 * only a step of a bus line is read.
 */
public class BusLineResult {

    public static class BusStep {
        private int distance;
        private int duration;
        private String name;
        private List<LatLng> wayPoints;

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<LatLng> getWayPoints() {
            return wayPoints;
        }

        public void setWayPoints(List<LatLng> wayPoints) {
            this.wayPoints = wayPoints;
        }
    }
}
