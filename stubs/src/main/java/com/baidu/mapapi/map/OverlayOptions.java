package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's OverlayOptions (com.baidu.mapapi.map.OverlayOptions): describes
 * an overlay that BaiduMap.addOverlay creates.
 */
public abstract class OverlayOptions {
    abstract Overlay create();
}
