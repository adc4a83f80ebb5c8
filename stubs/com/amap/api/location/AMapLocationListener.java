package com.amap.api.location;

/**
 * Stands in for the AMap location SDK's listener; called on the main thread.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
