package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's Overlay (com.baidu.mapapi.map.Overlay): something drawn on a map.
 */
public abstract class Overlay {
}
