/*
 * Stand-in for the AMap map SDK (com.amap.api.maps). The real map is a renderer that ships only as
 * Android native code, so this stand-in draws nothing: its views and map objects keep what they
 * are given.
 */
package com.amap.api.maps.model;

import java.util.List;

/**
 * A marker added to the map; {@link #remove()} takes it off again.
 */
public class Marker {

    private final MarkerOptions options;
    private final List<Marker> owner;

    /** owner: the map's list of markers, which holds this marker while it is on the map. */
    public Marker(MarkerOptions options, List<Marker> owner) {
        this.options = options;
        this.owner = owner;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public void remove() {
        owner.remove(this);
    }
}
