package com.baidu.mapapi.search.route;

/**
 * Stand-in for the Baidu search SDK's MassTransitRouteLine
 * (com.baidu.mapapi.search.route.MassTransitRouteLine): only the traffic condition of a step is read.
 */
public class MassTransitRouteLine {

    public static class TransitStep {

        public static class TrafficCondition {
            private int trafficStatus;
            private int trafficGeoCnt;

            public int getTrafficStatus() {
                return trafficStatus;
            }

            public void setTrafficStatus(int trafficStatus) {
                this.trafficStatus = trafficStatus;
            }

            public int getTrafficGeoCnt() {
                return trafficGeoCnt;
            }

            public void setTrafficGeoCnt(int trafficGeoCnt) {
                this.trafficGeoCnt = trafficGeoCnt;
            }
        }
    }
}
