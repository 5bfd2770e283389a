/*
 * Stand-in for the AMap map SDK (com.amap.api.maps). The real map is a renderer that ships only as
 * Android native code, so this stand-in draws nothing: what it is given to draw is dropped.
 */
package com.amap.api.maps.model;

/**
 * How the map shows the driver's own position (dropped: the map draws nothing).
 */
public class MyLocationStyle {

    public static final int LOCATION_TYPE_LOCATE = 1;

    /** Milliseconds between fixes in continuous mode. */
    public MyLocationStyle interval(long interval) {
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        return this;
    }
}
