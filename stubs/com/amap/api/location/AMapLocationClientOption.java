package com.amap.api.location;

/**
 * Stands in for the AMap location SDK's options: interval between fixes in ms, needAddress whether
 * the fix carries an address, locationMode (the providers the device has enabled decide here), s
 * and t a delayed message 13 the caller may queue on the manager.
 */
public class AMapLocationClientOption implements Cloneable {
    public long interval = 2000L;
    public boolean needAddress = true;
    public int locationMode;
    public boolean s;
    public long t;

    @Override
    public AMapLocationClientOption clone() throws CloneNotSupportedException {
        return (AMapLocationClientOption) super.clone();
    }
}
