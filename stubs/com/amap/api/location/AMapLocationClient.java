package com.amap.api.location;

import android.content.Context;

import collection.AMapLocationManager;

/**
 * Stands in for the AMap location SDK's client (not served from Maven Central): it only holds the
 * manager that does the work.
 */
public class AMapLocationClient {
    public AMapLocationManager manager;

    public AMapLocationClient(Context context) {
        manager = new AMapLocationManager(context);
    }
}
