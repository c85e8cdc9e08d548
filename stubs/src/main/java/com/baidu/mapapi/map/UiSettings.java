package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's UiSettings (com.baidu.mapapi.map.UiSettings): whether the map
 * answers gestures.
 */
public final class UiSettings {
    private boolean allGesturesEnabled = true;

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }

    public boolean isAllGesturesEnabled() {
        return allGesturesEnabled;
    }
}
