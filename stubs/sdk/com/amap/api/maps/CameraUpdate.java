/*
 * Stand-in for the AMap map SDK (com.amap.api.maps). The real map is a renderer that ships only as
 * Android native code, so this stand-in draws nothing: what it is given to draw is dropped.
 */
package com.amap.api.maps;

/**
 * A move of the map's camera, made by {@link CameraUpdateFactory} (the map here draws nothing, so
 * it carries nothing).
 */
public class CameraUpdate {

    CameraUpdate() {
    }
}
