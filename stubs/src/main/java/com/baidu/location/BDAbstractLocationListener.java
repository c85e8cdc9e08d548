package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDAbstractLocationListener
 * (com.baidu.location.BDAbstractLocationListener): receives each located position.
 */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
