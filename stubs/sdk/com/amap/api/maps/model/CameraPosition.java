/*
 * Stand-in for the AMap map SDK (com.amap.api.maps). The real map is a renderer that ships only as
 * Android native code, so this stand-in draws nothing: its views and map objects keep what they
 * are given.
 */
package com.amap.api.maps.model;

/**
 * Where the map looks: the point at the middle of the screen.
 */
public class CameraPosition {

    public final LatLng target;

    public CameraPosition(LatLng target) {
        this.target = target;
    }
}
