/*
 * Stand-in for the AMap map SDK (com.amap.api.maps). The real map is a renderer that ships only as
 * Android native code, so this stand-in draws nothing: its views and map objects keep what they
 * are given.
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A line added to the map; {@link #remove()} takes it off again.
 */
public class Polyline {

    private final PolylineOptions options;
    private final List<Polyline> owner;

    /** owner: the map's list of lines, which holds this line while it is on the map. */
    public Polyline(PolylineOptions options, List<Polyline> owner) {
        this.options = options;
        this.owner = owner;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(options.getPoints());
    }

    public int getColor() {
        return options.getColor();
    }

    public float getWidth() {
        return options.getWidth();
    }

    public void remove() {
        owner.remove(this);
    }
}
