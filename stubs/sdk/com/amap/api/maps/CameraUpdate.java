/*
 * Stand-in for the AMap map SDK (com.amap.api.maps). The real map is a renderer that ships only as
 * Android native code, so this stand-in draws nothing: its views and map objects keep what they
 * are given.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

/**
 * A move of the map's camera, made by {@link CameraUpdateFactory}.
 */
public class CameraUpdate {

    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLngBounds bounds, int padding) {
        this.bounds = bounds;
        this.padding = padding;
    }
}
