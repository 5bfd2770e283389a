/*
 * Stand-in for the AMap map SDK (com.amap.api.maps). The real map is a renderer that ships only as
 * Android native code, so this stand-in draws nothing: what it is given to draw is dropped.
 */
package com.amap.api.maps.model;

/**
 * A marker added to the map (which draws nothing).
 */
public class Marker {

    public void remove() {
    }
}
