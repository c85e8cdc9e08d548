package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.location.LocationClientOption):
 * how often to locate (0: once per start) and whether the address is wanted.
 */
public class LocationClientOption {
    private int scanSpan;
    private boolean isNeedAddress = true;

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public boolean isNeedAddress() {
        return isNeedAddress;
    }
}
