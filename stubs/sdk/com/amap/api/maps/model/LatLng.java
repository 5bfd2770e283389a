/*
 * Stand-in for the AMap map SDK (com.amap.api.maps). The real map is a renderer that ships only as
 * Android native code, so this stand-in draws nothing: what it is given to draw is dropped.
 */
package com.amap.api.maps.model;

/**
 * A point on the map, in degrees.
 */
public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // Stored as given; the real class clamps latitude and wraps longitude.
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
