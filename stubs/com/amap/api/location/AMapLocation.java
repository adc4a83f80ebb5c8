package com.amap.api.location;

/**
 * Stands in for the AMap location SDK's fix: errorCode (0 = ok), the address, the place name
 * (poiName), the latitude and the longitude.
 */
public class AMapLocation {
    public int errorCode;
    public String address;
    public String poiName;
    public double latitude;
    public double longitude;
}
